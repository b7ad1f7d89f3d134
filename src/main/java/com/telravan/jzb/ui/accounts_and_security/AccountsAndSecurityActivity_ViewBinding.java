/*
 * Connects the activity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up three views into the activity's fields and wires three clickable rows to
 * the single onClick method, which then branches on the view id. unbind undoes all of this once,
 * clearing the fields and listeners so that the activity and its views can be released.
 */
package com.telravan.jzb.ui.accounts_and_security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class AccountsAndSecurityActivity_ViewBinding implements Unbinder {
    private AccountsAndSecurityActivity target;
    private View phoneChangeView;
    private View weChatChangeView;
    private View logOutView;

    @UiThread
    public AccountsAndSecurityActivity_ViewBinding(AccountsAndSecurityActivity accountsAndSecurityActivity) {
        // The one-argument form searches from the window's decor view as the root.
        this(accountsAndSecurityActivity, accountsAndSecurityActivity.getWindow().getDecorView());
    }

    @UiThread
    public AccountsAndSecurityActivity_ViewBinding(AccountsAndSecurityActivity accountsAndSecurityActivity, View view) {
        this.target = accountsAndSecurityActivity;
        // Each required lookup fails if the id is missing or has the wrong type, and the quoted
        // text names the field in that error.
        accountsAndSecurityActivity.mTopBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        accountsAndSecurityActivity.mTvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        accountsAndSecurityActivity.mTvWeChat = Utils.findRequiredViewAsType(view, R.id.tv_we_chat, "field 'mTvWeChat'", TextView.class);
        // Clickable views are kept in fields so that unbind can remove their listeners later.
        this.phoneChangeView = Utils.findRequiredView(view, R.id.ll_phone_change, "method 'onClick'");
        // The debouncing listener suppresses rapid repeat clicks before calling doClick, which
        // forwards to the activity's shared onClick.
        this.phoneChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                accountsAndSecurityActivity.onClick(view);
            }
        });
        this.weChatChangeView = Utils.findRequiredView(view, R.id.ll_we_chat_change, "method 'onClick'");
        this.weChatChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                accountsAndSecurityActivity.onClick(view);
            }
        });
        this.logOutView = Utils.findRequiredView(view, R.id.btn_log_out, "method 'onClick'");
        this.logOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                accountsAndSecurityActivity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountsAndSecurityActivity accountsAndSecurityActivity = this.target;
        if (accountsAndSecurityActivity != null) {
            // target is cleared first, so a second call to unbind reaches the exception below
            // instead of touching views that have already been nulled.
            this.target = null;
            accountsAndSecurityActivity.mTopBar = null;
            accountsAndSecurityActivity.mTvPhone = null;
            accountsAndSecurityActivity.mTvWeChat = null;
            this.phoneChangeView.setOnClickListener(null);
            this.phoneChangeView = null;
            this.weChatChangeView.setOnClickListener(null);
            this.weChatChangeView = null;
            this.logOutView.setOnClickListener(null);
            this.logOutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
