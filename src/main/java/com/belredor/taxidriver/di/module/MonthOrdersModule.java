/*
 * Dagger module for the month-orders screen that returns the view given at construction and binds
 * the injected MonthOrdersModel as the contract's model, both in activity scope.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;
import com.belredor.taxidriver.mvp.model.MonthOrdersModel;

import dagger.Provides;

@dagger.Module
//构建MonthOrders的Module
public class MonthOrdersModule {
    /**
     * Set once in the constructor and returned by provideMonthOrdersView; no null check happens in
     * this module.
     */
    private MonthOrdersContract.View view;

    /**
     * 构建MonthOrdersModule时,将View的实现类和Contract
     * {@link MonthOrdersContract.View}传入,以供 Dagger 注入
     */
    public MonthOrdersModule(MonthOrdersContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MonthOrdersContract.View provideMonthOrdersView() {
        return view;
    }


    @ActivityScope
    @Provides
    MonthOrdersContract.Model provideMonthOrdersModel(MonthOrdersModel model) {
        return model;
    }
}
