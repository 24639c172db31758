/*
 * Declares the Dagger bindings tied to SelectLineContract. The view handed to the constructor is
 * returned as SelectLineContract.View, and an injected SelectLineModel is exposed as
 * SelectLineContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.SelectLineContract;
import com.belredor.taxidriver.mvp.model.SelectLineModel;

import dagger.Provides;

/**
 * ================================================
 * Dagger使用具有@Module注解的类来构造对象图并在运行时提供依赖关系
 * Module会告知Dagger如何提供依赖项
 *
 * ================================================
 */
@dagger.Module
public class SelectLineModule {
    /**
     * Set once by the constructor and returned unchanged by provideSelectLineView. If it is null,
     * the view factory's get() throws NullPointerException.
     */
    private SelectLineContract.View view;

    /**
     * 构建SelectLineModule时,将SelectLineContract.View传入,提供View
     *
     * @param view
     */
    public SelectLineModule(SelectLineContract.View view) {
        this.view = view;
    }

    @ActivityScope //@ActivityScope注解，确保每个使用 @Provides方法在整个注入范围（例如这里是类）中都使用单个实例
    @Provides
    SelectLineContract.View provideSelectLineView() {
        return this.view;
    }

    @ActivityScope //@ActivityScope注解，确保每个使用 @Provides方法在整个注入范围（例如这里是类）中都使用单个实例
    @Provides
    SelectLineContract.Model provideSelectLineModel(SelectLineModel model) {
        return model;
    }
}
