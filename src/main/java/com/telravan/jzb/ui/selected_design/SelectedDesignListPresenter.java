/*
 * Runs the two network calls for the design screen and sends each result to the matching View
 * callback: a design page goes to showDesignList or showDesignListError, the filter options go to
 * showFilter or showFilterError. Each subscription goes through RxLifecycleTransformer with the
 * lifecycle provider, binding it to the screen's lifecycle. The presenter holds no fields; paging
 * and filter ids arrive as arguments on each call.
 */
package com.telravan.jzb.ui.selected_design;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.entity.net.SelectedFilterEntity;

public class SelectedDesignListPresenter extends BasePresenter {
    @Override
    protected SelectedDesignListContract.Model createModel() {
        return new SelectedDesignListModel();
    }

    /**
     * Only responseEntity.getData() is passed on; the activity reads the page index and page count
     * from it.
     */
    public void loadDesigns(int userId, int styleId, int spaceId, int layoutId, int pageNumber, int pageSize) {
        ((SelectedDesignListContract.Model) getModel()).getDesignList(userId, styleId, spaceId, layoutId, pageNumber, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(this.getLifecycleProvider()))
                .subscribe(new ResponseObserver<SelectedDesignListEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<SelectedDesignListEntity> responseEntity) {
                        ((SelectedDesignListContract.View) SelectedDesignListPresenter.this.getView()).showDesignList(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String message, int type) {
                        ((SelectedDesignListContract.View) SelectedDesignListPresenter.this.getView()).showDesignListError(message);
                    }
                });
    }

    /**
     * Called on each refresh; the activity prepends a placeholder entry to each list it receives.
     */
    public void loadFilters() {
        ((SelectedDesignListContract.Model) getModel()).getFilterList()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<SelectedFilterEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<SelectedFilterEntity> responseEntity) {
                        ((SelectedDesignListContract.View) SelectedDesignListPresenter.this.getView()).showFilter(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String message, int type) {
                        ((SelectedDesignListContract.View) SelectedDesignListPresenter.this.getView()).showFilterError(message);
                    }
                });
    }
}
