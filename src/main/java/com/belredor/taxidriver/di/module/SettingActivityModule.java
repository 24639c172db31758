/*
 * Declares the Dagger bindings tied to SettingActivityContract. The constructor's view is returned
 * as SettingActivityContract.View, and an injected SettingActivityModel is returned as
 * SettingActivityContract.Model, each under @ActivityScope.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.SettingActivityContract;
import com.belredor.taxidriver.mvp.model.SettingActivityModel;

import dagger.Provides;

/**
 * ================================================
 * Dagger使用具有@Module注解的类来构造对象图并在运行时提供依赖关系
 * Module会告知Dagger如何提供依赖项
 * <p>
 */
@dagger.Module
public class SettingActivityModule {
    private SettingActivityContract.View view;

    /**
     * 构建SettingActivityModule时,将SettingActivityContract.View传入,提供View
     *
     * @param view
     */
    public SettingActivityModule(SettingActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingActivityContract.View provideSettingActivityContractView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingActivityContract.Model provideSettingActivityContractModel(SettingActivityModel model) {
        return model;
    }
}
