/*
 * A Dagger Factory for IntegralContract.Model. get() takes an IntegralModel from the provider,
 * passes it to IntegralModule.provideIntegralModel, which returns that object as the contract, and
 * checks it for null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.IntegralContract;
import com.belredor.taxidriver.mvp.model.IntegralModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralModule_ProvideIntegralModelFactory implements Factory<IntegralContract.Model> {
  private final IntegralModule module;

  /**
   * Source of the concrete model on each get().
   */
  private final Provider<IntegralModel> modelProvider;

  public IntegralModule_ProvideIntegralModelFactory(IntegralModule module,
      Provider<IntegralModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralContract.Model get() {
    // Provider first, module second; a null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideIntegralModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegralContract.Model> create(IntegralModule module,
      Provider<IntegralModel> modelProvider) {
    return new IntegralModule_ProvideIntegralModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link IntegralModule#provideIntegralModel(IntegralModel)}.
   */
  public static IntegralContract.Model proxyProvideIntegralModel(IntegralModule instance,
      IntegralModel model) {
    // Module call on a caller-supplied model, without the null check.
    return instance.provideIntegralModel(model);
  }
}
