/*
 * Wires the person-center fragment to its layout. The constructor looks up each view by id inside
 * the given root and stores six of them in the fragment's fields. It also attaches a click
 * listener to nineteen views, and every one of those listeners forwards to the fragment's single
 * onClick(View). The nineteen view references kept here exist only so that unbind() can detach
 * those listeners later. Construction runs on the UI thread, and unbind() may run once afterwards;
 * a second call throws IllegalStateException.
 */
package com.telravan.jzb.ui.main.person_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.RoundImageView;

/**
 * @Description 个人中心
 */
public class PersonCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null here as the sign that the
     * bindings were already cleared.
     */
    private PersonCenterFragment target;

    /**
     * Clickable views kept only so unbind() can remove their listeners. Three of them (nick name,
     * head portrait, like amount) are also stored in fragment fields; the rest are reachable only
     * through these references.
     */
    private View viewNickName;
    private View viewHeadPortrait;
    private View viewLikeAmount;
    private View viewBtnEditor;
    private View viewEarnPoints;
    private View viewLikeAmountUnit;
    private View viewMyDiary;
    private View viewMyAnswers;
    private View viewMyCollection;
    private View viewMyComment;
    private View viewMyNews;
    private View viewContactCustomerService;
    private View viewMyComplaint;
    private View viewAccountsAndSecurity;
    private View viewMyInvitationCode;
    private View viewCheckstand;
    private View viewQualityAssurance;
    private View viewAboutUs;
    private View viewEditionInfo;

    /**
     * Each lookup goes through findRequiredView or findRequiredViewAsType, which throw
     * IllegalStateException, naming the field or method from the description string, when the id
     * is absent from source. So a layout missing any of these twenty-two ids fails construction
     * instead of leaving a null field or a dead button.
     */
    @UiThread
    public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message; it names both a field and a
        // method because this one view is stored in the fragment and is also clickable.
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName' and method 'onClick'");
        // castView checks the found view against TextView and throws IllegalStateException on a
        // mismatch, so this layout element must be a TextView or a subclass of it.
        target.mTvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        viewNickName = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a quick double tap reaches onClick once. Every
        // listener here calls the same target.onClick, so the view passed in is the only thing
        // that tells the taps apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_head_portrait, "field 'mRivUserAvatar' and method 'onClick'");
        target.mRivUserAvatar = Utils.castView(view, R.id.riv_head_portrait, "field 'mRivUserAvatar'", RoundImageView.class);
        viewHeadPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like_amount, "field 'mTvLikeAmount' and method 'onClick'");
        target.mTvLikeAmount = Utils.castView(view, R.id.tv_like_amount, "field 'mTvLikeAmount'", TextView.class);
        viewLikeAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three are display-only: findRequiredViewAsType does the lookup and the type check
        // in one call, and no listener is attached, so unbind() only clears the fragment fields
        // for them.
        target.mTvObtainLikeAmount = Utils.findRequiredViewAsType(source, R.id.tv_obtain_like_amount, "field 'mTvObtainLikeAmount'", TextView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mTvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'mTvUserGrade'", TextView.class);
        // From here on the views are only clickable. No fragment field receives them, so the
        // reference stored in this object is the only handle unbind() has.
        view = Utils.findRequiredView(source, R.id.iv_btn_editor, "method 'onClick'");
        viewBtnEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_earn_points, "method 'onClick'");
        viewEarnPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like_amount_unit, "method 'onClick'");
        viewLikeAmountUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_diary, "method 'onClick'");
        viewMyDiary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_answers, "method 'onClick'");
        viewMyAnswers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
        viewMyCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_comment, "method 'onClick'");
        viewMyComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_my_news, "method 'onClick'");
        viewMyNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_contact_customer_service, "method 'onClick'");
        viewContactCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_my_complaint, "method 'onClick'");
        viewMyComplaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_accounts_and_security, "method 'onClick'");
        viewAccountsAndSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_my_invitation_code, "method 'onClick'");
        viewMyInvitationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_checkstand, "method 'onClick'");
        viewCheckstand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_quality_assurance, "method 'onClick'");
        viewQualityAssurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edition_info, "method 'onClick'");
        viewEditionInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PersonCenterFragment target = this.target;
        // A null target means unbind already ran; the throw turns a double unbind into an
        // immediate, named error instead of a NullPointerException on the view fields below.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else makes any later unbind() call hit the check
            // above.
            this.target = null;
            target.mTvNickName = null;
            target.mRivUserAvatar = null;
            target.mTvLikeAmount = null;
            target.mTvObtainLikeAmount = null;
            target.mTvIntegral = null;
            target.mTvUserGrade = null;
            // Setting the listener to null drops the anonymous DebouncingOnClickListener, which
            // holds the fragment through the captured target parameter.
            viewNickName.setOnClickListener(null);
            viewNickName = null;
            viewHeadPortrait.setOnClickListener(null);
            viewHeadPortrait = null;
            viewLikeAmount.setOnClickListener(null);
            viewLikeAmount = null;
            viewBtnEditor.setOnClickListener(null);
            viewBtnEditor = null;
            viewEarnPoints.setOnClickListener(null);
            viewEarnPoints = null;
            viewLikeAmountUnit.setOnClickListener(null);
            viewLikeAmountUnit = null;
            viewMyDiary.setOnClickListener(null);
            viewMyDiary = null;
            viewMyAnswers.setOnClickListener(null);
            viewMyAnswers = null;
            viewMyCollection.setOnClickListener(null);
            viewMyCollection = null;
            viewMyComment.setOnClickListener(null);
            viewMyComment = null;
            viewMyNews.setOnClickListener(null);
            viewMyNews = null;
            viewContactCustomerService.setOnClickListener(null);
            viewContactCustomerService = null;
            viewMyComplaint.setOnClickListener(null);
            viewMyComplaint = null;
            viewAccountsAndSecurity.setOnClickListener(null);
            viewAccountsAndSecurity = null;
            viewMyInvitationCode.setOnClickListener(null);
            viewMyInvitationCode = null;
            viewCheckstand.setOnClickListener(null);
            viewCheckstand = null;
            viewQualityAssurance.setOnClickListener(null);
            viewQualityAssurance = null;
            viewAboutUs.setOnClickListener(null);
            viewAboutUs = null;
            viewEditionInfo.setOnClickListener(null);
            viewEditionInfo = null;
        }
    }
}
