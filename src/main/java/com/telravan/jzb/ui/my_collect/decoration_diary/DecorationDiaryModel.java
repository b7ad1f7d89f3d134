/*
 * Maps a collection type to the matching ApiClient request for listing a page of collected items
 * or cancelling one, and sends the current session token with every request. Each method returns
 * the request as an Observable for the presenter to subscribe to.
 */
package com.telravan.jzb.ui.my_collect.decoration_diary;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

/**
 * @programName: DecorationDiaryModel.java
 * @desc: 我的收藏页面model
 */
public class DecorationDiaryModel extends BaseModel implements DecorationDiaryContract.Model {
    @Override
    public Observable<ResponseEntity<MyCollectEntity>> getDiaryList(int page, int pageSize, int type){
        // List requests exist for types 0, 1, 4 and 5; type 5 uses the read-only collection
        // request.
        if (type == 0) {
            //装修日记
            return ApiClient.getInstance().getCollectDiaries(UserSession.getToken(),page,pageSize);
        } else if (type == 1) {
            //装修清单
            return ApiClient.getInstance().getCollectChecklists(UserSession.getToken(),page,pageSize);
        }else if(type==4){
            //自由文章
            return ApiClient.getInstance().getCollectArticles(UserSession.getToken(),page,pageSize);
        }else if(type==5){
            return ApiClient.getInstance().getReadOnlyCollects(UserSession.getToken(),page,pageSize);
        }
        // Any other type, such as 2 or 3, returns null instead of an Observable.
        return null;
    }

    @Override
    public Observable<ResponseEntity<CancelCollectEntity>> cancelCollect(int id, int type){
        // Cancelling covers only types 0, 1 and 4, which matches DecorationDiaryFragment giving
        // type 5 rows no swipe menu.
        if (type == 0) {
            //装修日记
            return ApiClient.getInstance().cancelCollectDiary(UserSession.getToken(), id);
        } else if (type == 1) {
            //装修清单
            return ApiClient.getInstance().cancelCollectChecklist(UserSession.getToken(), id);
        } else if (type == 4) {
            //自由文章
            return ApiClient.getInstance().cancelCollectArticle(UserSession.getToken(), id);
        }
        // Any other type returns null.
        return null;
    }
}
