/*
 * Loads one detail record through the model and passes it to the view's showDetails, or the
 * failure message to showError. The request goes through the lifecycle transformer before it is
 * subscribed, and the observer is built with the current view.
 */
package com.telravan.jzb.ui.owner_off_grade_details;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.OwnerOffGradeDetailsEntity;

public class OwnerOffGradeDetailsPresenter extends BasePresenter {

  @Override
  protected OwnerOffGradeDetailsContract.Model createModel() {
    return new OwnerOffGradeDetailsModel();
  }

  /**
   * pid and checkId are passed on unchecked, so zeros from missing extras are sent as they are.
   */
  public void loadDetails(int pid, int checkId){
      ((OwnerOffGradeDetailsContract.Model)(getModel())).fetchDetails(pid, checkId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
              .subscribe(new ResponseObserver<OwnerOffGradeDetailsEntity>(getView()) {
                  @Override
                  public void onSuccess(ResponseEntity<OwnerOffGradeDetailsEntity> response) {
                      ((OwnerOffGradeDetailsContract.View2) OwnerOffGradeDetailsPresenter.this.getView()).showDetails(response.getData());
                  }

                  @Override
                  public void onFailure(String msg, int type) {
                      ((OwnerOffGradeDetailsContract.View2) OwnerOffGradeDetailsPresenter.this.getView()).showError(msg);
                  }
              });
  }
}
