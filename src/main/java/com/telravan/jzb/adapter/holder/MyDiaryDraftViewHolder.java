/*
 * Fills one diary draft row with a header image and title from a MyDiaryDraftEntity.DataBean. It
 * gives the row three tap targets that report distinct codes through the inherited
 * onItemViewClick: 1054 for the row, 1055 for the delete text and 1056 for the edit text.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;
import com.telravan.jzb.user.R;

/**
 * describe：日记草稿 item viewholder
 **/
public class MyDiaryDraftViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_head_img)
    ImageView    ivHeadImg;
    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.tv_delete)
    TextView     tvDelete;
    @BindView(R.id.tv_edit)
    TextView     tvEdit;
    @BindView(R.id.rl_my_diary)
    RelativeLayout rlMyDiary;

    public MyDiaryDraftViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindDiaryDraft(MyDiaryDraftEntity.DataBean itemDiaryData, int position, Context context) {
        // The header image loads with the context argument and R.drawable.img_unloaded as its
        // default drawable. The context is passed last here, unlike in the other holders' bind
        // methods.
        ImageLoader.loadImage(context, ivHeadImg, itemDiaryData.getArticleHeadImg(), R.drawable.img_unloaded);
        tvTitle.setText(itemDiaryData.getTitle());
        rlMyDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1054);
            }
        });
        // The delete and edit texts carry their own listeners, so a tap on either reports its own
        // code rather than the row's 1054.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1055);
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1056);
            }
        });
    }
}
