/*
 * Dagger module for the order-detail screen: it returns the view supplied to its constructor and
 * binds the injected OrderDetailModel as the contract's model, both activity-scoped.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.OrderDetailContract;
import com.belredor.taxidriver.mvp.model.OrderDetailModel;

import dagger.Provides;

@dagger.Module
//构建OrderDetail的Module
public class OrderDetailModule {
    private OrderDetailContract.View view;

    /**
     * 构建OrderDetailModule时,将View的实现类和Contract
     * {@link OrderDetailContract.View}传入,以供 Dagger 注入
     */
    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideOrderDetailView() {
        return view;
    }


    /**
     * The model arrives already built by injection; this method only exposes it as the contract
     * type.
     */
    @ActivityScope
    @Provides
    OrderDetailContract.Model provideOrderDetailModel(OrderDetailModel model) {
        return model;
    }
}
