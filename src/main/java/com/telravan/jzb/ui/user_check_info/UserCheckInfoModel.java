/*
 * Turns presenter requests into API calls, each sent with the session token. The photo key array
 * is serialized to a JSON array string, so keys {"k1","k2"} are sent as ["k1","k2"] along with the
 * check result, and the token request sends nothing else.
 */
package com.telravan.jzb.ui.user_check_info;

import com.google.gson.Gson;
import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class UserCheckInfoModel extends BaseModel implements UserCheckInfoContract.Model{
  @Override
  public Observable<ResponseEntity<Object>> uploadCheckInfo(int pid, int process, int result, String[] pictures, String remark) {
    Gson gson = new Gson();
    String photos = gson.toJson(pictures);
    return ApiClient.getInstance().uploadCheckInfo(UserSession.getToken(), pid, process, result, photos, remark);
  }

  @Override
  public Observable<com.beldator.common.net.ResponseEntity<TokenEntity>> getUploadToken() {
    return ApiClient.getInstance().getUploadToken(UserSession.getToken());
  }
}
