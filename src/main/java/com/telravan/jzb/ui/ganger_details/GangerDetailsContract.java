/*
 * The model returns only a GangerDetailsEntity, but showGangerDetails also takes a Bitmap avatar,
 * so the avatar reaches the view from outside this model. showToast and showMessage are two
 * separate text outputs.
 */
package com.telravan.jzb.ui.ganger_details;

import android.graphics.Bitmap;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.GangerDetailsEntity;

import io.reactivex.Observable;

/** Ganger details screen. */
public interface GangerDetailsContract {

    interface View {
        void showGangerDetails(GangerDetailsEntity details, Bitmap avatar);

        void showToast(String toast);

        void showMessage(String message);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<GangerDetailsEntity>> getGangerDetails(int id);
    }
}
