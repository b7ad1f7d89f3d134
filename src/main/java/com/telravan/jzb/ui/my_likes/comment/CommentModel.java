/*
 * Model that fetches one page of the user's comments from ApiClient, using the current session
 * token.
 */
package com.telravan.jzb.ui.my_likes.comment;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class CommentModel extends BaseModel implements CommentContract.Model {

    @Override
    public Observable<ResponseEntity<MyCommentEntity>> loadComments(int currentPage, int pageSize) {
        // The token is read on every call, so each request uses the session as it is at that
        // moment.
        return ApiClient.getInstance().getMyComments(UserSession.getToken(),currentPage,pageSize);
    }
}
