/*
 * Validates sign-up input and turns model calls into view callbacks. loadRegions fetches the city
 * list for the picker. The three sign-up methods share one validation order and differ only in
 * which model request they send and whether they pass a foreman id. Every subscription is composed
 * with the lifecycle provider. Successes call onRegionsLoaded or onSignUpSuccess, code 30021 calls
 * onInvalidInviteCode, and any other failure is toasted and passed to showError.
 */
package com.telravan.jzb.ui.sign_up;

import android.text.TextUtils;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.RegionEntity;

public class SignUpPresenter extends BasePresenter {

    @Override
    protected SignUpContract.SignUpModelApi createModel() {
        // Each request in this presenter reaches the network through this model.
        return new SignUpModel();
    }


    /**
     * Fetches the regions for the city picker; the result goes to onRegionsLoaded, which appends
     * to the activity's lists.
     */
    public void loadRegions() {
        ((SignUpContract.SignUpModelApi) getModel())
                .fetchRegions()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<RegionEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<RegionEntity> responseEntity) {
                        // A null response entity produces no callback, so the picker lists stay as
                        // they were.
                        if (responseEntity != null) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onRegionsLoaded(responseEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        //无效邀请码code返回30021
                        if (code == 30021) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onInvalidInviteCode();
                        } else {
                            // Any failure other than 30021 is both toasted here and handed to
                            // showError, which also hides the loading indicator.
                            ToastUtils.show(msg);
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).showError(msg);
                        }
                    }
                });
    }

    /**
     * 业主报名
     */
    public void signUpOwner(String owner, int regionId, String name, String inviteCode) {
        //校验数据
        if (TextUtils.isEmpty(owner)) {
            ToastUtils.show("请输入业主姓名！");
            return;
        }
        // Checks run in this order, and the first failure toasts and returns with no request.
        // Trimmed length ignores leading and trailing spaces: "  李 " has length 1 and is rejected,
        // "李明" (2) passes, and more than 20 fails.
        if (TextUtils.getTrimmedLength(owner) <= 1) {
            ToastUtils.show("业主姓名不能小于2字符");
            return;
        }
        if (TextUtils.getTrimmedLength(owner) > 20) {
            ToastUtils.show("业主姓名不能大于20字符");
            return;
        }
        // regionId 0 means no city was picked from the picker and none came from the intent.
        if (regionId == 0) {
            ToastUtils.show("请选择城市");
            return;
        }
        // Only the community name must be non-empty; the invite code is sent as given, including
        // an empty one.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入小区名称！");
            return;
        }
        //网络获取报名
        ((SignUpContract.SignUpModelApi) getModel())
                .postOwnerSignUp(owner, regionId, name, inviteCode)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> responseEntity) {
                        // Any non-null response counts as success and closes the screen through
                        // onSignUpSuccess.
                        if (responseEntity != null) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onSignUpSuccess();
                        }
                    }

                    // Code 30021 opens the invalid-invite dialog, whose confirm button resubmits
                    // the form with an empty code.
                    @Override
                    public void onFailure(String msg, int code) {
                        //无效邀请码code返回30021
                        if (code == 30021) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onInvalidInviteCode();
                        } else {
                            ToastUtils.show(msg);
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).showError(msg);
                        }
                    }
                });
    }

    /**
     * 业主带着扫码得到的师傅报名
     */
    public void signUpWithMaster(int gangerId, String name, int regionId, String communityName, String inviteCode) {
        //校验数据
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入业主姓名！");
            return;
        }
        // Same checks as signUpOwner. Here name is the owner name and communityName the community,
        // and gangerId carries the scanned master's getGid().
        if (TextUtils.getTrimmedLength(name) <= 1) {
            ToastUtils.show("业主姓名不能小于2字符");
            return;
        }
        if (TextUtils.getTrimmedLength(name) > 20) {
            ToastUtils.show("业主姓名不能大于20字符");
            return;
        }
        if (regionId == 0) {
            ToastUtils.show("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(communityName)) {
            ToastUtils.show("请输入小区名称！");
            return;
        }
        //网络获取报名
        ((SignUpContract.SignUpModelApi) getModel())
                .postMasterSignUp(gangerId, name, regionId, communityName, inviteCode)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> responseEntity) {
                        // Success and failure handling match signUpOwner; only the request
                        // differs.
                        if (responseEntity != null) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onSignUpSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        //无效邀请码code返回30021
                        if (code == 30021) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onInvalidInviteCode();
                        } else {
                            ToastUtils.show(msg);
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).showError(msg);
                        }
                    }
                });
    }
    /**
     * 传入师傅的报名
     */
    public void signUpWithGanger(int gangerId, String name, int regionId, String communityName, String inviteCode) {
        //校验数据
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入业主姓名！");
            return;
        }
        // Same validation again; gangerId is the intent value, sent through postGangerSignUp.
        if (TextUtils.getTrimmedLength(name) <= 1) {
            ToastUtils.show("业主姓名不能小于2字符");
            return;
        }
        if (TextUtils.getTrimmedLength(name) > 20) {
            ToastUtils.show("业主姓名不能大于20字符");
            return;
        }
        if (regionId == 0) {
            ToastUtils.show("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(communityName)) {
            ToastUtils.show("请输入小区名称！");
            return;
        }
        //网络获取报名
        ((SignUpContract.SignUpModelApi) getModel())
                .postGangerSignUp(gangerId, name, regionId, communityName, inviteCode)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> responseEntity) {
                        if (responseEntity != null) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onSignUpSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        //无效邀请码code返回30021
                        if (code == 30021) {
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).onInvalidInviteCode();
                        } else {
                            // Apart from the request, these callbacks match those of the other two
                            // sign-up methods.
                            ToastUtils.show(msg);
                            ((SignUpContract.SignUpView) SignUpPresenter.this.getView()).showError(msg);
                        }
                    }
                });
    }


}
