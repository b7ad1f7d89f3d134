package com.beldator.common.net;

import com.beldator.common.base.BaseFragment;
import com.beldator.common.base.BaseMvpActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits the backend's answers: a success code reaches {@link #onSuccess}, any other code reaches
 * {@link #onFailure} with the server's message and code, and a network or parse error reaches
 * {@link #onFailure} with {@link #CODE_NETWORK_ERROR}. When a view is given, its loading state is
 * hidden once the call ends either way; with a null view that is left to the caller.
 */
public abstract class ResponseObserver<T> implements Observer<ResponseEntity<T>> {

    public static final int CODE_NETWORK_ERROR = -1;

    private final Object view;

    public ResponseObserver(Object view) {
        this.view = view;
    }

    public abstract void onSuccess(ResponseEntity<T> response);

    public abstract void onFailure(String message, int code);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseEntity<T> response) {
        hideLoading();
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            onFailure(response.getMsg(), response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onFailure("网络异常，请稍后重试", CODE_NETWORK_ERROR);
    }

    @Override
    public void onComplete() {
    }

    private void hideLoading() {
        if (view instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?>) view).hideLoading();
        } else if (view instanceof BaseFragment) {
            ((BaseFragment<?>) view).hideLoading();
        }
    }
}
