/*
 * Supplies the orders contract's view by returning the view OrdersModule was constructed with, and
 * rejects null; the static proxy returns that view without the check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.OrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersModule_ProvideOrdersViewFactory implements Factory<OrdersContract.View> {
  private final OrdersModule module;

  public OrdersModule_ProvideOrdersViewFactory(OrdersModule module) {
    this.module = module;
  }

  @Override
  public OrdersContract.View get() {
    // A module built with a null view throws NullPointerException here with this message on every
    // call.
    return Preconditions.checkNotNull(
        module.provideOrdersView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersContract.View> create(OrdersModule module) {
    return new OrdersModule_ProvideOrdersViewFactory(module);
  }

  /** Proxies {@link OrdersModule#provideOrdersView()}. */
  public static OrdersContract.View proxyProvideOrdersView(OrdersModule instance) {
    return instance.provideOrdersView();
  }
}
