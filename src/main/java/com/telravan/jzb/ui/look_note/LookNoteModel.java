/*
 * Fetches one page of the article list through the shared API client, sending the current session
 * token with the user id, sort type, page number and page size on every call.
 */
package com.telravan.jzb.ui.look_note;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class LookNoteModel extends BaseModel implements LookNoteContract.LookNoteModel {

    @Override
    public Observable<ResponseEntity<ArticleListEntity>> fetchArticleList(int userId, int sortType, int page, int pageRows) {
        return ApiClient.getInstance().getArticleList(UserSession.getToken(), userId, sortType, page, pageRows);
    }

}
