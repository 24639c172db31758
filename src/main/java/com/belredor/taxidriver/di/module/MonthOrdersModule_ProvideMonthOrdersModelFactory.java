/*
 * Supplies the month-orders contract's model by fetching a MonthOrdersModel from the provider and
 * passing it through MonthOrdersModule.provideMonthOrdersModel, which returns it unchanged. Each
 * get() repeats the provider lookup and rejects null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;
import com.belredor.taxidriver.mvp.model.MonthOrdersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonthOrdersModule_ProvideMonthOrdersModelFactory
    implements Factory<MonthOrdersContract.Model> {
  private final MonthOrdersModule module;

  /**
   * Asked once per get(); its own scoping decides whether calls share a model.
   */
  private final Provider<MonthOrdersModel> modelProvider;

  public MonthOrdersModule_ProvideMonthOrdersModelFactory(
      MonthOrdersModule module, Provider<MonthOrdersModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MonthOrdersContract.Model get() {
    // A null model triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMonthOrdersModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonthOrdersContract.Model> create(
      MonthOrdersModule module, Provider<MonthOrdersModel> modelProvider) {
    return new MonthOrdersModule_ProvideMonthOrdersModelFactory(module, modelProvider);
  }

  /** Proxies {@link MonthOrdersModule#provideMonthOrdersModel(MonthOrdersModel)}. */
  public static MonthOrdersContract.Model proxyProvideMonthOrdersModel(
      MonthOrdersModule instance, MonthOrdersModel model) {
    // Direct route with a supplied model, skipping both the provider and the null check.
    return instance.provideMonthOrdersModel(model);
  }
}
