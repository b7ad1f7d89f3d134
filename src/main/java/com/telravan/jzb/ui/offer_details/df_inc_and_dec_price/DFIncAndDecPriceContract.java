package com.telravan.jzb.ui.offer_details.df_inc_and_dec_price;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;

import io.reactivex.Observable;

/** The added and reduced price items of a quote, by process stage. */
public interface DFIncAndDecPriceContract {

    interface View {
        void showIncAndDecPrice(DFIncAndDecPriceEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<DFIncAndDecPriceEntity>> loadIncAndDecPrice(int pid, int gid);
    }
}
