package com.telravan.jzb.ui.my_comment;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.utils.ApiClient;

import io.a.ab;

public class MyCommentModel extends BaseModel implements MyCommentContract.Model {

    @Override
    public ab<ResponseEntity<MyCommentEntity>> getMyComments(int page, int pageSize, int position) {
        // Only 0 selects topic comments. Any other position, including out-of-range values,
        // fetches mentions.
        if (position==0){
             return ApiClient.getService().getTopicComments(UserSession.getToken(),page,pageSize);
        }
        return ApiClient.getService().getMentionComments(UserSession.getToken(),page,pageSize);
    }

    @Override
    public ab<ResponseEntity<CommitCommentEntity>> postComment(int articleId, String commentText, int fromUserId, int type) {
        // type must match the article kind of the comment being answered: 0 checklist, 1 diary, 2
        // article, 3 question. These are the same values the activity uses to open detail pages.
        if (type==0){
            return ApiClient.getService().commentChecklist(UserSession.getToken(), articleId, commentText, fromUserId);
        }else if (type==1){
            return ApiClient.getService().commentDiary(UserSession.getToken(), articleId, commentText, fromUserId);
        }else if (type==2){
            return ApiClient.getService().commentArticle(UserSession.getToken(), articleId, commentText, fromUserId);
        }else if (type==3){
            return ApiClient.getService().commentQuestion(UserSession.getToken(), articleId, commentText, fromUserId);

        }
        return null;
    }
}
