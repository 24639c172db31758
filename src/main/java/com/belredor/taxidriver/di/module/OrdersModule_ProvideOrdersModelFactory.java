/*
 * Supplies the orders contract's model by drawing an OrdersModel from the provider and passing it
 * through OrdersModule.provideOrdersModel, which returns it unchanged. Each get() repeats the
 * lookup and rejects null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.OrdersContract;
import com.belredor.taxidriver.mvp.model.OrdersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideOrdersModelFactory implements Factory<OrdersContract.Model> {
  private final OrdersModule module;

  private final Provider<OrdersModel> modelProvider;

  public OrdersModule_ProvideOrdersModelFactory(
      OrdersModule module, Provider<OrdersModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrdersContract.Model get() {
    // A null from the provider causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOrdersModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrdersContract.Model> create(
      OrdersModule module, Provider<OrdersModel> modelProvider) {
    return new OrdersModule_ProvideOrdersModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrdersModule#provideOrdersModel(OrdersModel)}. */
  public static OrdersContract.Model proxyProvideOrdersModel(
      OrdersModule instance, OrdersModel model) {
    // Skips the provider and the null check; the caller supplies the model.
    return instance.provideOrdersModel(model);
  }
}
