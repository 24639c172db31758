/*
 * Provides the company-selection screen's View and Model to a Dagger component. The View is
 * whatever instance the caller passes to the constructor; the Model is a SelectCompanyModel that
 * Dagger constructs and returns under SelectCompanyContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.SelectCompanyContract;
import com.belredor.taxidriver.mvp.model.SelectCompanyModel;

import dagger.Provides;

@dagger.Module
//构建SelectCompany对象的,并且将SelectCompany的引用返回给Dagger框架
public class SelectCompanyModule {
    /**
     * Stored once and returned by reference from provideSelectCompanyView, with no null check
     * here.
     */
    private SelectCompanyContract.View view;

    /**
     * 构建SelectCompanyModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public SelectCompanyModule(SelectCompanyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectCompanyContract.View provideSelectCompanyView() {
        return view;
    }

    @ActivityScope
    @Provides
    SelectCompanyContract.Model provideSelectCompanyModel(SelectCompanyModel model) {
        return model;
    }
}
