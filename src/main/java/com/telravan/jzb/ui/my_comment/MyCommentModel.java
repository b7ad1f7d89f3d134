/*
 * Picks the ApiClient endpoint for a request, choosing by tab position for the comment list and by
 * article type for posting a reply. Each request carries the session token from UserSession.
 */
package com.telravan.jzb.ui.my_comment;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class MyCommentModel extends BaseModel implements MyCommentContract.Model {

    @Override
    public Observable<ResponseEntity<MyCommentEntity>> getMyComments(int page, int pageSize, int position) {
        // Position 0 loads topic comments; any other position loads comments that mention the
        // user.
        if (position==0){
             return ApiClient.getInstance().getTopicComments(UserSession.getToken(),page,pageSize);
        }
        return ApiClient.getInstance().getMentionComments(UserSession.getToken(),page,pageSize);
    }

    @Override
    public Observable<ResponseEntity<CommitCommentEntity>> postComment(int articleId, String commentText, int fromUserId, int type) {
        // Types 0 to 3 each post to their own endpoint with the same arguments; any other type
        // returns null.
        if (type==0){
            return ApiClient.getInstance().commentChecklist(UserSession.getToken(), articleId, commentText, fromUserId);
        }else if (type==1){
            return ApiClient.getInstance().commentDiary(UserSession.getToken(), articleId, commentText, fromUserId);
        }else if (type==2){
            return ApiClient.getInstance().commentArticle(UserSession.getToken(), articleId, commentText, fromUserId);
        }else if (type==3){
            return ApiClient.getInstance().commentQuestion(UserSession.getToken(), articleId, commentText, fromUserId);

        }
        return null;
    }
}
