/*
 * Connects QuestionListViewHolder to its row layout. The constructor finds twelve views by id,
 * casting eleven of them to their declared widget classes, and stores each in the holder. unbind
 * nulls them all. The binding must exist before bindQuestion runs, and unbind works only once per
 * instance.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class QuestionListViewHolder_ViewBinding implements Unbinder {
    private QuestionListViewHolder target;

    /**
     * Each required lookup throws when the id is absent or the view has another class, and it
     * names the field. A layout mismatch therefore fails at construction, not inside bindQuestion
     * or showCommitInfo.
     */
    @UiThread
    public QuestionListViewHolder_ViewBinding(QuestionListViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHotStatus = Utils.findRequiredViewAsType(source, R.id.iv_hot_status, "field 'ivHotStatus'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvReviewAmount = Utils.findRequiredViewAsType(source, R.id.tv_review_amount, "field 'tvReviewAmount'", TextView.class);
        target.tvCommitAmount = Utils.findRequiredViewAsType(source, R.id.tv_commit_amount, "field 'tvCommitAmount'", TextView.class);
        target.llArticleItem = Utils.findRequiredViewAsType(source, R.id.ll_article_item, "field 'llArticleItem'", LinearLayout.class);
        target.tvContentFirst = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tvContentFirst'", TextView.class);
        target.tvCreatedAtFirst = Utils.findRequiredViewAsType(source, R.id.tv_createdAt_first, "field 'tvCreatedAtFirst'", TextView.class);
        target.tvContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tvContentSecond'", TextView.class);
        target.tvCreatedAtSecond = Utils.findRequiredViewAsType(source, R.id.tv_created_at_second, "field 'tvCreatedAtSecond'", TextView.class);
        // vLine uses findRequiredView with no class check, because the field is declared as a
        // plain View.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionListViewHolder target = this.target;
        // The target is cleared before the fields, so calling unbind again throws here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field removes the holder's references to its views, so the holder no longer
        // reaches the row through them.
        target.tvTitle = null;
        target.ivHotStatus = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvReviewAmount = null;
        target.tvCommitAmount = null;
        target.llArticleItem = null;
        target.tvContentFirst = null;
        target.tvCreatedAtFirst = null;
        target.tvContentSecond = null;
        target.tvCreatedAtSecond = null;
        target.vLine = null;
    }
}
