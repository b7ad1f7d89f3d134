/*
 * Account screen that shows the session's phone number and WeChat bind state, and handles phone
 * change, WeChat bind or unbind, and logout. Binding is a chain: a tap on the WeChat row while
 * unbound calls authorizePlatform, the SDK answers in authListener, which sends uid and openid to
 * the presenter, and the presenter calls back onBindSuccess or onBindError. Unbinding goes through
 * a confirm dialog and then the presenter, ending in onUnbindSuccess or onUnbindError. The stored
 * WeChat uid in UserSession is the one source of bind state, and refreshWeChatBindState reloads
 * the label and isWeChatBound from it after each change.
 */
package com.telravan.jzb.ui.accounts_and_security;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.login.LoginActivity;
import com.telravan.jzb.ui.phone_change.PhoneChangeActivity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.Map;

public class AccountsAndSecurityActivity extends BaseMvpActivity implements AccountsAndSecurityContract.View2 {
    private static final int WECHAT_UNBIND_TYPE = 2;

    /**
     * Only refreshWeChatBindState sets this, so it matches the session uid as of the last refresh;
     * onClick reads it to choose between unbinding and authorizing.
     */
    private boolean isWeChatBound;

    private PushAgent pushAgent;

    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_we_chat)
    TextView mTvWeChat;
    /**
     * initPlatforms fills this from shareMedias in order, so QQ is at index 0 and WeChat at index
     * 1, which is the index that authorizePlatform(1) depends on.
     */
    public ArrayList<SnsPlatform> snsPlatforms = new ArrayList<>();

    private String openId;

    /**
     * The uid is kept from the authorization result so that onBindSuccess can store the same value
     * in UserSession once the server confirms.
     */
    private String uid;

    private SHARE_MEDIA[] shareMedias = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN};

    /**
     * Receives the result of getPlatformInfo; only a WEIXIN completion starts a bind, and other
     * platforms are ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                // Map.get returns null for a missing key, and such a null is passed on to the
                // presenter unchanged.
                AccountsAndSecurityActivity.this.openId = map.get("openid");
                AccountsAndSecurityActivity.this.uid = map.get("uid");
                ((AccountsAndSecurityPresenter) AccountsAndSecurityActivity.this.presenter).bindWeChat(AccountsAndSecurityActivity.this.uid, AccountsAndSecurityActivity.this.openId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(AccountsAndSecurityActivity.this, "失败：" + throwable.getMessage(), 1).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(AccountsAndSecurityActivity.this, "取消了", 1).show();
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accounts_and_security;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // mTvPhone is used straight after super.onCreate, so the views must already be bound when
        // it returns; snsPlatforms is also filled here, before any click can index into it.
        super.onCreate(bundle);
        initPlatforms();
        PushAgent instance = PushAgent.getInstance(this);
        // The agent is kept in a field because logout later needs it in deletePushAlias.
        this.pushAgent = instance;
        instance.onAppStart();
        this.mTvPhone.setText(UserSession.getPhone());
    }

    @Override
    protected AccountsAndSecurityPresenter createPresenter() {
        return new AccountsAndSecurityPresenter();
    }

    @Override
    protected void initView() {
        // Sets the WeChat label and flag from the session before the user can tap the row.
        refreshWeChatBindState();
    }

    @Override
    protected void initListener() {
        this.mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int i) {
                // Only button index 0 closes the screen; any other index does nothing.
                if (i == 0) {
                    AccountsAndSecurityActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.show("绑定成功");
        // The uid is written to the session only after the server confirms, so a failed bind
        // leaves both the session and the label unchanged.
        UserSession.setWeChatUid(this.uid);
        refreshWeChatBindState();
    }

    @Override
    public void onBindError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onUnbindSuccess() {
        ToastUtils.show("解绑成功");
        // Unbound is marked with an empty string rather than null, because refreshWeChatBindState
        // calls isEmpty on this value.
        UserSession.setWeChatUid("");
        refreshWeChatBindState();
    }

    @Override
    public void onUnbindError(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.ll_phone_change, R.id.ll_we_chat_change, R.id.btn_log_out})
    public void onClick(View view) {
        // Dispatches on the view id: logout, phone change, or the WeChat row, where the current
        // bind flag decides between the unbind dialog and authorization.
        int id = view.getId();
        if (id != R.id.btn_log_out) {
            if (id != R.id.ll_phone_change) {
                if (id == R.id.ll_we_chat_change) {
                    if (this.isWeChatBound) {
                        showUnbindDialog("是否解除微信账号绑定？", 2);
                    } else {
                        // index 1 of snsPlatforms is WeChat
                        authorizePlatform(1);
                    }
                }
            } else {
                IntentUtils.startActivity(this, PhoneChangeActivity.class);
            }
        } else {
            // The alias is deleted with the current user id before setUserId(0) overwrites it; if
            // those two lines were swapped, the call would target the alias for id 0 instead of,
            // say, owner-42.
            UserSession.setLoginState(0);
            IntentUtils.startActivity(this, LoginActivity.class);
            deletePushAlias(UserSession.getUserId());
            UserSession.setUserId(0);
        }
    }

    private void deletePushAlias(int userId) {
        // Removes the push alias "owner-" plus the user id, of type owner, so user 42 gives
        // owner-42; the outcome is only logged.
        this.pushAgent.deleteAlias("owner-" + userId, "owner", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean success, String message) {
                if (success) {
                    Log.e("UM推送删除成功", "" + message);
                } else {
                    Log.e("UM推送删除失败", "" + message);
                }
            }
        });
    }

    private void refreshWeChatBindState() {
        // An empty stored uid means unbound; anything else counts as bound.
        if (UserSession.getWeChatUid().isEmpty()) {
            this.mTvWeChat.setText("未绑定");
            this.isWeChatBound = false;
            return;
        }
        this.mTvWeChat.setText("已绑定");
        this.isWeChatBound = true;
    }

    private void initPlatforms() {
        this.snsPlatforms.clear();
        for (SHARE_MEDIA share_media : this.shareMedias) {
            // GENERIC entries are skipped by comparing strings; QQ and WEIXIN both pass, so the
            // list ends with two entries.
            if (!share_media.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                this.snsPlatforms.add(share_media.toSnsPlatform());
            }
        }
    }

    private void authorizePlatform(int index) {
        UMShareConfig uMShareConfig = new UMShareConfig();
        // Asks the SDK to authorize while fetching user info, and sets this on the shared
        // UMShareAPI before the request is made.
        uMShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(uMShareConfig);
        UMShareAPI.get(getApplicationContext()).isAuthorize(this, this.snsPlatforms.get(index).mPlatform);
        // The profile result arrives asynchronously in authListener, which then starts the bind.
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, this.snsPlatforms.get(index).mPlatform, this.authListener);
    }

    public void showUnbindDialog(String message, int i) {
        // Cancel only dismisses the dialog; confirm dismisses it and asks the presenter to unbind,
        // and the screen updates in onUnbindSuccess.
        new QMUIDialog.MessageDialogBuilder(this).setTitle("解除绑定").setMessage(message).addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                ((AccountsAndSecurityPresenter) AccountsAndSecurityActivity.this.presenter).unbindWeChat();
            }
        }).show();
    }
}
