/*
 * Requests the details through the model, bound to the view's lifecycle, then loads the avatar URL
 * from the response with Glide. Only after that load does it call the view's showGangerDetails
 * with both. A failed request shows its message on the view. A failed avatar load falls back to a
 * bundled default picture, so the details still appear.
 */
package com.telravan.jzb.ui.ganger_details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.utils.BitmapUtils;
import com.telravan.jzb.entity.net.GangerDetailsEntity;
import com.telravan.jzb.user.R;

public class GangerDetailsPresenter extends BasePresenter {

    /**
     * Holds the most recently loaded or default avatar passed to the view.
     */
    private Bitmap avatar;


    @Override
    protected GangerDetailsContract.Model createModel() {
        return new GangerDetailsModel();
    }

    /**
     * The context is used later by Glide and for resources, so it must remain valid until the
     * avatar load ends.
     */
    public void loadGangerDetails(Context context, int id) {
        ((GangerDetailsContract.Model) getModel()).getGangerDetails(id)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<GangerDetailsEntity>(getView()) {

                    @Override
                    public void onSuccess(ResponseEntity<GangerDetailsEntity> responseEntity) {
                        // A successful response shows nothing yet and only starts the avatar load.
                        loadAvatar(context, responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((GangerDetailsContract.View) GangerDetailsPresenter.this.getView()).showMessage(msg);
                    }
                });

    }

    // the details are shown once the avatar is loaded, with a default avatar on failure
    private void loadAvatar(Context context, GangerDetailsEntity details) {
        // The SimpleTarget has no size set, so Glide delivers the image at its original size.
        Glide.with(context)
                .load(details.getAvator())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource
                            , @Nullable Transition<? super Drawable> transition) {
                        // The view takes a Bitmap, so the loaded drawable is converted first.
                        avatar = BitmapUtils.drawableToBitmap(resource);
                        ((GangerDetailsContract.View) GangerDetailsPresenter.this.getView()).showGangerDetails(details, avatar);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        avatar = getDefaultAvatar(context);
                        ((GangerDetailsContract.View) GangerDetailsPresenter.this.getView()).showGangerDetails(details, avatar);
                    }
                });
    }

    public Bitmap getDefaultAvatar(Context context) {
        // The cast requires the default avatar resource to be a bitmap drawable, and another
        // drawable type would throw ClassCastException.
        BitmapDrawable defaultDrawable = (BitmapDrawable)
                context.getResources().getDrawable(R.drawable.default_square_avatar);
        return defaultDrawable.getBitmap();
    }
}
