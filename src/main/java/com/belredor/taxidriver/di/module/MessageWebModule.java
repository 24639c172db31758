/*
 * Dagger module for the message-web screen: it returns the view passed to its constructor and
 * binds the injected MessageWebModel as the contract's model, both under the activity scope.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.MessageWebContract;
import com.belredor.taxidriver.mvp.model.MessageWebModel;

import dagger.Provides;

@dagger.Module
//构建MessageWeb的Module
public class MessageWebModule {
    /**
     * Never reassigned after construction, so every view request yields this same object.
     */
    private MessageWebContract.View view;

    /**
     * 构建MessageWebModule时,将View的实现类和Contract
     * {@link MessageWebContract.View}传入,以供 Dagger 注入
     */
    public MessageWebModule(MessageWebContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageWebContract.View provideMessageWebView() {
        return view;
    }


    @ActivityScope
    @Provides
    MessageWebContract.Model provideMessageWebModel(MessageWebModel model) {
        return model;
    }
}
