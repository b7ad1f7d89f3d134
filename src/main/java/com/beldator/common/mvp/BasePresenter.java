package com.beldator.common.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Presenter base: holds the attached view and the model that {@link #createModel()} makes on first
 * use. A view that is a LifecycleProvider (the base activity and fragment) also gives the
 * lifecycle the requests are bound to.
 */
public abstract class BasePresenter<M extends IModel, V> {

    private V view;
    private M model;

    protected abstract IModel createModel();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public M getModel() {
        if (model == null) {
            model = (M) createModel();
        }
        return model;
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return view instanceof LifecycleProvider ? (LifecycleProvider<?>) view : null;
    }
}
