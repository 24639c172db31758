/*
 * Declares the Dagger bindings tied to UserBreakReasonActivityContract. The constructor's view
 * becomes UserBreakReasonActivityContract.View, and an injected UserBreakReasonActivityModel
 * becomes UserBreakReasonActivityContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.UserBreakReasonActivityContract;
import com.belredor.taxidriver.mvp.model.UserBreakReasonActivityModel;

import dagger.Provides;

/**
 * ================================================
 * Dagger使用具有@Module注解的类来构造对象图并在运行时提供依赖关系
 * Module会告知Dagger如何提供依赖项
 * <p>
 */
@dagger.Module
public class UserBreakReasonActivityModule {
    /**
     * Assigned once in the constructor and returned as is by provideUserBreakReasonActivityView,
     * whose factory throws NullPointerException if it is null.
     */
    private UserBreakReasonActivityContract.View view;

    /**
     * 构建UserBreakReasonActivityModule时,将UserBreakReasonActivityContract.View传入,提供View
     *
     * @param view
     */
    public UserBreakReasonActivityModule(UserBreakReasonActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserBreakReasonActivityContract.View provideUserBreakReasonActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserBreakReasonActivityContract.Model provideUserBreakReasonActivityModel(UserBreakReasonActivityModel model) {
        return model;
    }
}
