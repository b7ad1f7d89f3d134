/*
 * getComplaintList pages by pageCursor and pageSize. The view has separate callbacks for a loaded
 * page, a plain message and a failed load.
 */
package com.telravan.jzb.ui.complaint_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ComplaintListEntity;

import io.reactivex.Observable;

/** Paged complaint list. */
public interface ComplaintListContract {

    interface View2 {
        void onComplaintListLoaded(ComplaintListEntity complaints);

        void showMessage(String msg);

        void onLoadFailed(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<ComplaintListEntity>> getComplaintList(int pageCursor, int pageSize);
    }
}
