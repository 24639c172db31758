/*
 * Supplies the order-detail contract's model: get() takes an OrderDetailModel from the provider,
 * runs it through OrderDetailModule.provideOrderDetailModel, which returns it unchanged, and
 * rejects null. The provider is queried on every call.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.OrderDetailContract;
import com.belredor.taxidriver.mvp.model.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideOrderDetailModelFactory
    implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  /**
   * Source of the concrete model; whether repeated get() calls share one instance depends on it.
   */
  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailModule_ProvideOrderDetailModelFactory(
      OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // A null from the provider passes through the module and ends here as a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideOrderDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.Model> create(
      OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailModule_ProvideOrderDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderDetailModule#provideOrderDetailModel(OrderDetailModel)}. */
  public static OrderDetailContract.Model proxyProvideOrderDetailModel(
      OrderDetailModule instance, OrderDetailModel model) {
    // No provider lookup and no null check.
    return instance.provideOrderDetailModel(model);
  }
}
