/*
 * Wallet screen contract: the Model's getBalance stream yields a BaseJson-wrapped Wallet, and the
 * View takes a Wallet through setView to show it.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Wallet;

import io.reactivex.Observable;

public interface WalletContract {

    interface View extends IView {

        void setView(Wallet wallet);
    }

    interface Model extends IModel {
        Observable<BaseJson<Wallet>> getBalance();
    }

}
