/*
 * Dagger module for the orders screen that returns the view given at construction and binds the
 * injected OrdersModel as the contract's model, both under activity scope.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.OrdersContract;
import com.belredor.taxidriver.mvp.model.OrdersModel;

import dagger.Provides;

@dagger.Module
//构建Orders的Module
public class OrdersModule {
    /**
     * Assigned only in the constructor, so every view request gets this object.
     */
    private OrdersContract.View view;

    /**
     * 构建OrdersModule时,将View的实现类和Contract
     * {@link OrdersContract.View}传入,以供 Dagger 注入
     */
    public OrdersModule(OrdersContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrdersContract.View provideOrdersView() {
        return view;
    }


    @ActivityScope
    @Provides
    OrdersContract.Model provideOrdersModel(OrdersModel model) {
        return model;
    }
}
