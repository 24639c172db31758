package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.RechangeContract;
import com.belredor.taxidriver.mvp.model.RechangeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RechangeContract.Model to a Dagger component by fetching a RechangeModel from
 * modelProvider and passing it through RechangeModule.provideRechangeModel. The provider is
 * queried on each get(), so sharing of the model is governed by its scope. The static proxy does
 * the same mapping with a caller-given model.
 */
public final class RechangeModule_ProvideRechangeModelFactory implements Factory<RechangeContract.Model> {
  private final RechangeModule module;

  private final Provider<RechangeModel> modelProvider;

  public RechangeModule_ProvideRechangeModelFactory(
      RechangeModule module, Provider<RechangeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RechangeContract.Model get() {
    // Provider, then module; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRechangeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechangeContract.Model> create(
      RechangeModule module, Provider<RechangeModel> modelProvider) {
    return new RechangeModule_ProvideRechangeModelFactory(module, modelProvider);
  }

  /** Proxies {@link RechangeModule#provideRechangeModel(RechangeModel)}. */
  public static RechangeContract.Model proxyProvideRechangeModel(
      RechangeModule instance, RechangeModel model) {
    return instance.provideRechangeModel(model);
  }
}
