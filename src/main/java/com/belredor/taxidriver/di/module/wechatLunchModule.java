/*
 * Declares the Dagger bindings tied to wechatLunchContract. The view given to the constructor is
 * returned as wechatLunchContract.View, and an injected wechatLunchModel is returned as
 * wechatLunchContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.wechatLunchContract;
import com.belredor.taxidriver.mvp.model.wechatLunchModel;

import dagger.Provides;

/**
 * ================================================
 * Dagger使用具有@Module注解的类来构造对象图并在运行时提供依赖关系
 * Module会告知Dagger如何提供依赖项
 *
 * ================================================
 */
@dagger.Module
public class wechatLunchModule {
    /**
     * Set once by the constructor and returned unchanged by providewechatLunchView. A null value
     * makes the view factory's get() throw NullPointerException.
     */
    private wechatLunchContract.View view;

    /**
     * 构建wechatLunchModule时,将wechatLunchContract.View传入,提供View
     *
     * @param view
     */
    public wechatLunchModule(wechatLunchContract.View view) {
        this.view = view;
    }

    @ActivityScope //@ActivityScope注解，确保每个使用 @Provides方法在整个注入范围（例如这里是类）中都使用单个实例
    @Provides
    wechatLunchContract.View providewechatLunchView() {
        return this.view;
    }

    @ActivityScope //@ActivityScope注解，确保每个使用 @Provides方法在整个注入范围（例如这里是类）中都使用单个实例
    @Provides
    wechatLunchContract.Model providewechatLunchModel(wechatLunchModel model) {
        return model;
    }
}
