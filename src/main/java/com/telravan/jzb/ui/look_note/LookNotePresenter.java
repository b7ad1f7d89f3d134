/*
 * Requests one page of articles from LookNoteModel, with the subscription composed with the
 * lifecycle provider, and forwards the outcome to the view: the page data on success, only the
 * message on failure.
 */
package com.telravan.jzb.ui.look_note;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.ArticleListEntity;

public class LookNotePresenter extends BasePresenter {

    @Override
    protected LookNoteContract.LookNoteModel createModel() {
        return new LookNoteModel();
    }

    /**
     * 加载文章
     */
    public void loadArticles(int userId, int sortType, int page, int pageRows) {
        ((LookNoteContract.LookNoteModel) getModel()).fetchArticleList(userId, sortType, page, pageRows)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ArticleListEntity>(null) {
                    // Response data goes to onArticleListLoaded unchanged; the view decides
                    // whether it replaces or extends the list.
                    @Override
                    public void onSuccess(ResponseEntity<ArticleListEntity> response) {
                        ((LookNoteContract.LookNoteView) LookNotePresenter.this.getView()).onArticleListLoaded(response.getData());
                    }

                    // The failure code is dropped; only the message reaches onLoadFailed.
                    @Override
                    public void onFailure(String message, int code) {
                        ((LookNoteContract.LookNoteView) LookNotePresenter.this.getView()).onLoadFailed(message);
                    }
                });
    }
}
