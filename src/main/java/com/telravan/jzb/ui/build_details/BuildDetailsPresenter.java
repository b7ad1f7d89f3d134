/*
 * Drives the build details screen: it asks BuildDetailsModel for data, passes the stream through
 * RxLifecycleTransformer with the presenter's lifecycle provider, and hands each result to the
 * view cast as BuildDetailsContract.View2. Loading and status updates each end in one of two view
 * callbacks, success or failure.
 */
package com.telravan.jzb.ui.build_details;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.BuildDetailsEntity;

public class BuildDetailsPresenter extends BasePresenter {

  /**
   * The casts of getModel() in both methods rely on this returning a BuildDetailsContract.Model.
   */
  @Override
  protected BuildDetailsContract.Model createModel() {
    return new BuildDetailsModel();
  }

  /**
   * Success passes response.getData() straight to showDetails; failure sends only the message to
   * showLoadError and drops errorCode.
   */
  public void loadBuildDetails(int id) {
    ((BuildDetailsContract.Model) getModel()).getBuildDetails(id)
            .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ResponseObserver<BuildDetailsEntity>(getView()) {
              @Override
              public void onSuccess(ResponseEntity<BuildDetailsEntity> response) {
                ((BuildDetailsContract.View2) BuildDetailsPresenter.this.getView()).showDetails(response.getData());
              }

              @Override
              public void onFailure(String errorMessage, int errorCode) {
                ((BuildDetailsContract.View2) BuildDetailsPresenter.this.getView()).showLoadError(errorMessage);
              }
            });
  }

  /**
   * Any successful response triggers onSignSuccess whatever status was sent; failures go to
   * showError, not showLoadError, so a failed update is reported apart from a failed load.
   */
  public void updateBuildStatus(int id, int status) {
    ((BuildDetailsContract.Model) getModel()).updateBuildStatus(id, status)
            .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new ResponseObserver<Object>(getView()) {
              @Override
              public void onSuccess(ResponseEntity<Object> response) {
                ((BuildDetailsContract.View2) BuildDetailsPresenter.this.getView()).onSignSuccess();
              }

              @Override
              public void onFailure(String errorMessage, int errorCode) {
                ((BuildDetailsContract.View2) BuildDetailsPresenter.this.getView()).showError(errorMessage);
              }
            });
  }

}
