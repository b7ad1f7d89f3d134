/*
 * Maps each comment request to an ApiClient endpoint chosen by the page type, sending the session
 * token with every call. getCommentList and commitComment handle types 0 to 3; any other type
 * returns null instead of an Observable. setLike uses one pair of endpoints and picks adding or
 * cancelling by the flag.
 */
package com.telravan.jzb.ui.comment_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.SetLikeEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class CommentListModel extends BaseModel implements CommentListContract.Model {
    @Override
    public Observable<ResponseEntity<CommentListEntity>> getCommentList(int articleId, int sort, int pageIndex, int pageSize,int type) {
        if (type == 0) {
            return ApiClient.getInstance().getType0Comments(UserSession.getToken(), articleId, sort, pageIndex, pageSize);
        }
        if (type == 1){
            return ApiClient.getInstance().getType1Comments(UserSession.getToken(), articleId, sort, pageIndex, pageSize);
        }
        if (type == 2){
            return ApiClient.getInstance().getType2Comments(UserSession.getToken(), articleId, sort, pageIndex, pageSize);
        }
        if (type == 3){
            return ApiClient.getInstance().getType3Comments(UserSession.getToken(), articleId, sort, pageIndex, pageSize);
        }
        return null;
    }

    @Override
    public Observable<ResponseEntity<SetLikeEntity>> setLike(int type, int commentId, int likeFlag) {
        if (likeFlag == 0){
            return ApiClient.getInstance().cancelLike(UserSession.getToken(), type, commentId);
        }else {
            return ApiClient.getInstance().addLike(UserSession.getToken(), type, commentId);
        }
    }

    @Override
    public Observable<ResponseEntity<CommitCommentEntity>> commitComment(int articleId, String content, int toUserId,int type) {
        if (type == 0) {
            return ApiClient.getInstance().commitType0Comment(UserSession.getToken(), articleId, content, toUserId);
        }
        if (type == 1){
            return ApiClient.getInstance().commitType1Comment(UserSession.getToken(), articleId, content, toUserId);
        }
        if (type == 2){
            return ApiClient.getInstance().commitType2Comment(UserSession.getToken(), articleId, content, toUserId);
        }
        if (type == 3){
            return ApiClient.getInstance().commitType3Comment(UserSession.getToken(), articleId, content, toUserId);
        }
        return null;
    }
}
