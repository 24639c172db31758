package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;
import com.belredor.taxidriver.mvp.model.SameCityOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves SameCityOrderContract.Model for a Dagger component. get() takes a SameCityOrderModel
 * from modelProvider and routes it through SameCityOrderModule.provideSameCityOrderModel, which
 * returns it typed as the contract. The provider is asked on every call, so any sharing of one
 * model instance depends on that provider's scope, not on this class.
 */
public final class SameCityOrderModule_ProvideSameCityOrderModelFactory implements Factory<SameCityOrderContract.Model> {
  private final SameCityOrderModule module;

  private final Provider<SameCityOrderModel> modelProvider;

  public SameCityOrderModule_ProvideSameCityOrderModelFactory(
      SameCityOrderModule module, Provider<SameCityOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SameCityOrderContract.Model get() {
    // The provider is read before the module runs; a null result throws NullPointerException
    // carrying the quoted message.
    return Preconditions.checkNotNull(
        module.provideSameCityOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SameCityOrderContract.Model> create(
      SameCityOrderModule module, Provider<SameCityOrderModel> modelProvider) {
    return new SameCityOrderModule_ProvideSameCityOrderModelFactory(module, modelProvider);
  }

  /** Proxies {@link SameCityOrderModule#provideSameCityOrderModel(SameCityOrderModel)}. */
  public static SameCityOrderContract.Model proxyProvideSameCityOrderModel(
      SameCityOrderModule instance, SameCityOrderModel model) {
    // Caller passes the model in, so the provider and null check are both bypassed.
    return instance.provideSameCityOrderModel(model);
  }
}
