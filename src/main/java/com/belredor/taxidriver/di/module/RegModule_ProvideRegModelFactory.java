package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.RegContract;
import com.belredor.taxidriver.mvp.model.RegModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RegContract.Model for a Dagger component by drawing a RegModel from modelProvider and
 * passing it through RegModule.provideRegModel. The provider is consulted on every get(), so
 * whether the model is shared depends on its scope. The static proxy performs the same call with a
 * caller-given model.
 */
public final class RegModule_ProvideRegModelFactory implements Factory<RegContract.Model> {
  private final RegModule module;

  private final Provider<RegModel> modelProvider;

  public RegModule_ProvideRegModelFactory(RegModule module, Provider<RegModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegContract.Model get() {
    // Provider, then module; null becomes NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRegModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegContract.Model> create(
      RegModule module, Provider<RegModel> modelProvider) {
    return new RegModule_ProvideRegModelFactory(module, modelProvider);
  }

  /** Proxies {@link RegModule#provideRegModel(RegModel)}. */
  public static RegContract.Model proxyProvideRegModel(RegModule instance, RegModel model) {
    return instance.provideRegModel(model);
  }
}
