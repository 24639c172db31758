/*
 * Dagger module that hands out the message-center view given at construction and exposes the
 * injected MessageCenterModel as the contract's model. Both bindings carry the activity scope.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.MessageCenterContract;
import com.belredor.taxidriver.mvp.model.MessageCenterModel;

import dagger.Provides;

@dagger.Module
//构建MessageCenter的Module
public class MessageCenterModule {
    /**
     * Returned unchanged by every provideMessageCenterView call; the constructor accepts null,
     * which only fails later, in the view factory's null check.
     */
    private MessageCenterContract.View view;

    /**
     * 构建MessageCenterModule时,将View的实现类和Contract
     * {@link MessageCenterContract.View}传入,以供 Dagger 注入
     */
    public MessageCenterModule(MessageCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageCenterContract.View provideMessageCenterView() {
        return view;
    }


    @ActivityScope
    @Provides
    MessageCenterContract.Model provideMessageCenterModel(MessageCenterModel model) {
        return model;
    }
}
