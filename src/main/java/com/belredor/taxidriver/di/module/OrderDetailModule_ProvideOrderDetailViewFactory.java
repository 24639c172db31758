/*
 * Supplies the order-detail contract's view by returning the view OrderDetailModule holds, and
 * throws if that view is null. create matches the constructor, and the proxy returns the view
 * unchecked.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailViewFactory
    implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    // Runs on every get() and caches nothing, though the module returns its one stored view each
    // time.
    return Preconditions.checkNotNull(
        module.provideOrderDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailViewFactory(module);
  }

  /** Proxies {@link OrderDetailModule#provideOrderDetailView()}. */
  public static OrderDetailContract.View proxyProvideOrderDetailView(OrderDetailModule instance) {
    return instance.provideOrderDetailView();
  }
}
