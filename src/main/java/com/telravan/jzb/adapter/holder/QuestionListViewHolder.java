/*
 * Fills one question-list row: the title, a hot marker, the author's circular avatar and name, two
 * count texts, and a preview of up to two comments. bindQuestion sets the header views and then
 * delegates the comment preview to showCommitInfo. The whole item reports a single click code
 * through onItemViewClick.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.QuestionListEntity;
import com.telravan.jzb.user.R;

public class QuestionListViewHolder extends BaseViewHolder {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_hot_status)
    ImageView ivHotStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_review_amount)
    TextView tvReviewAmount;
    @BindView(R.id.tv_commit_amount)
    TextView tvCommitAmount;
    @BindView(R.id.ll_article_item)
    LinearLayout llArticleItem;
    @BindView(R.id.tv_content_first)
    TextView tvContentFirst;
    @BindView(R.id.tv_createdAt_first)
    TextView tvCreatedAtFirst;
    @BindView(R.id.tv_content_second)
    TextView tvContentSecond;
    @BindView(R.id.tv_created_at_second)
    TextView tvCreatedAtSecond;
    @BindView(R.id.v_line)
    View vLine;

    public QuestionListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindQuestion(Context context, QuestionListEntity.DataBean dataBean, int position) {

        tvTitle.setText(dataBean.getQuestion());
        // Only 0 hides the hot marker, and any other value shows it.
        if (dataBean.getIsHot() == 0) {
            ivHotStatus.setVisibility(View.GONE);
        } else {
            ivHotStatus.setVisibility(View.VISIBLE);
        }
        // The avatar is loaded as a circle, with default_circle_avatar passed as the fallback
        // drawable.
        ImageLoader.loadCircleImage(context, ivAvatar, dataBean.getAuthorImg(), R.drawable.default_circle_avatar);
        tvName.setText(dataBean.getAuthorName());
        tvReviewAmount.setText(dataBean.getReviewAmount());
        tvCommitAmount.setText(dataBean.getCommitAmount());

        showCommitInfo(dataBean);

        llArticleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One code is reported for the whole item, so the click does not tell which part
                // of the row was tapped.
                onItemViewClick(1043);
            }
        });
    }

    // Shows up to two comments; hides the comment area when there are none
    private void showCommitInfo(QuestionListEntity.DataBean dataBean) {
        // All comment views are made visible first, because a row bound earlier to an item with
        // fewer comments may still have some of them hidden. The branches below then hide what
        // this item does not need.
        tvContentFirst.setVisibility(View.VISIBLE);
        tvCreatedAtFirst.setVisibility(View.VISIBLE);
        tvContentSecond.setVisibility(View.VISIBLE);
        tvCreatedAtSecond.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        // A null list and an empty list are treated alike: both hide the whole comment area,
        // divider line included.
        if (dataBean.getCommitInfo() != null && !dataBean.getCommitInfo().isEmpty()) {
            // With two or more comments the second branch shows the first two, so no text from the
            // previous bind remains.
            if (dataBean.getCommitInfo().size() == 1) {
                // With exactly one comment, the first pair is filled and the second pair is
                // hidden, so a second comment left from an earlier bind is not shown.
                tvContentFirst.setText(dataBean.getCommitInfo().get(0).getContent());
                tvCreatedAtFirst.setText(dataBean.getCommitInfo().get(0).getCreatedAt());
                tvContentSecond.setVisibility(View.GONE);
                tvCreatedAtSecond.setVisibility(View.GONE);

            } else {
                // Entries beyond the second are ignored. With three comments, only indices 0 and 1
                // are shown.
                tvContentFirst.setText(dataBean.getCommitInfo().get(0).getContent());
                tvCreatedAtFirst.setText(dataBean.getCommitInfo().get(0).getCreatedAt());
                tvContentSecond.setText(dataBean.getCommitInfo().get(1).getContent());
                tvCreatedAtSecond.setText(dataBean.getCommitInfo().get(1).getCreatedAt());

            }
        } else {
            tvContentFirst.setVisibility(View.GONE);
            tvCreatedAtFirst.setVisibility(View.GONE);
            tvContentSecond.setVisibility(View.GONE);
            tvCreatedAtSecond.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);

        }
    }


}
