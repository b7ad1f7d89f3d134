/*
 * Declares the sign-up screen. fetchRegions loads the region choices, and three post methods sign
 * up an owner, a master or a ganger. The master and ganger forms take an extra leading id; all
 * three take the same owner, region, name and invite code.
 */
package com.telravan.jzb.ui.sign_up;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.RegionEntity;

import io.reactivex.Observable;

/** Sign-up screen contract: regions and the three sign-up requests. */
public interface SignUpContract {

    interface SignUpView {
        void showMessage(String msg);

        void showError(String msg);

        void onSignUpSuccess();

        /**
         * Kept apart from showError so the screen can react to a bad invite code on its own.
         */
        void onInvalidInviteCode();

        void onRegionsLoaded(RegionEntity regionEntity);
    }

    interface SignUpModelApi extends IModel {
        Observable<ResponseEntity<RegionEntity>> fetchRegions();

        /**
         * The master and ganger calls below add their own id before these same fields.
         */
        Observable<ResponseEntity<Object>> postOwnerSignUp(String owner, int regionId, String name, String inviteCode);

        Observable<ResponseEntity<Object>> postMasterSignUp(int masterId, String owner, int regionId, String name, String inviteCode);

        Observable<ResponseEntity<Object>> postGangerSignUp(int gangerId, String owner, int regionId, String name, String inviteCode);
    }
}
