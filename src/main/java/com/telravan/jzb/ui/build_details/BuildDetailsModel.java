/*
 * Supplies the presenter's two requests by delegating to the shared ApiClient instance and
 * attaching the session token to each.
 */
package com.telravan.jzb.ui.build_details;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.BuildDetailsEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class BuildDetailsModel extends BaseModel implements BuildDetailsContract.Model {

  @Override
  public Observable<ResponseEntity<BuildDetailsEntity>> getBuildDetails(int id) {
    // The token is read on every call, so each request carries whatever token UserSession holds at
    // that moment.
    return ApiClient.getInstance().getBuildDetails(UserSession.getToken(), id);
  }

  @Override
  public Observable<ResponseEntity<Object>> updateBuildStatus(int id, int status) {
    return ApiClient.getInstance().updateBuildStatus(UserSession.getToken(), id, status);
  }

}
