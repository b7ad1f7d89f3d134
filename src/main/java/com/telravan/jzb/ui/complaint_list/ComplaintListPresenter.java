/*
 * Connects the complaint list screen to its model: loadComplaints requests a page, applies the
 * lifecycle transformer, and reports either the page entity or the error message back to the view.
 */
package com.telravan.jzb.ui.complaint_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.ComplaintListEntity;

public class ComplaintListPresenter extends BasePresenter<ComplaintListContract.Model, ComplaintListContract.View2> {

    @Override
    protected ComplaintListContract.Model createModel() {
        return new ComplaintListModel();
    }

    /**
     * 加载投诉列表
     * @param pageCursor 页码
     * @param pageSize 每页数目
     */
    public void loadComplaints(int pageCursor, int pageSize){
        // The page number and size pass through unchanged; the view supplies 1 for a reload and
        // the next index for load-more.
        getModel().getComplaintList(pageCursor, pageSize).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ComplaintListEntity>(null) {

            @Override
            public void onSuccess(ResponseEntity<ComplaintListEntity> response) {
                ComplaintListEntity entity = response.getData();
                // The entity is handed over as received; the view reads its page info and list to
                // update its paging state.
                ComplaintListPresenter.this.getView().onComplaintListLoaded(entity);
            }

            @Override
            public void onFailure(String msg, int errCode) {
                // Only the message reaches the view; the error code is dropped, and the view shows
                // the message and clears its loading flags.
                ComplaintListPresenter.this.getView().onLoadFailed(msg);
            }
        });
    }
}
