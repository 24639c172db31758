/*
 * A Dagger Factory for IntegralDetailContract.Model. get() obtains an IntegralDetailModel from the
 * provider, passes it to IntegralDetailModule.provideIntegralDetailModel, which returns it
 * unchanged as the contract type, and rejects null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;
import com.belredor.taxidriver.mvp.model.IntegralDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralDetailModule_ProvideIntegralDetailModelFactory implements Factory<IntegralDetailContract.Model> {
  private final IntegralDetailModule module;

  /**
   * Provides the concrete model; the module only narrows its type.
   */
  private final Provider<IntegralDetailModel> modelProvider;

  public IntegralDetailModule_ProvideIntegralDetailModelFactory(IntegralDetailModule module,
      Provider<IntegralDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralDetailContract.Model get() {
    // The provider is called before the module, and a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideIntegralDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegralDetailContract.Model> create(IntegralDetailModule module,
      Provider<IntegralDetailModel> modelProvider) {
    return new IntegralDetailModule_ProvideIntegralDetailModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link IntegralDetailModule#provideIntegralDetailModel(IntegralDetailModel)}.
   */
  public static IntegralDetailContract.Model proxyProvideIntegralDetailModel(
      IntegralDetailModule instance, IntegralDetailModel model) {
    // Applies the module method to a model the caller already has and returns it without the null
    // check.
    return instance.provideIntegralDetailModel(model);
  }
}
