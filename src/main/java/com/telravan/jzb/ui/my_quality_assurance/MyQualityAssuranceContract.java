/*
 * Declares a view for a loaded page of quality-assurance cards, a message or an error text, and a
 * request interface whose only call fetches one page by number and size.
 */
package com.telravan.jzb.ui.my_quality_assurance;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;

import io.reactivex.Observable;

/** The user's quality-assurance cards, paged. */
public interface MyQualityAssuranceContract {

    interface MyQualityAssuranceView {
        void showMessage(String message);

        void showData(MyQualityAssuranceEntity data);

        void showError(String errorMsg);
    }

    interface MyQualityAssuranceRequest extends IModel {
        Observable<ResponseEntity<MyQualityAssuranceEntity>> requestPage(int pageNo, int pageSize);
    }
}
