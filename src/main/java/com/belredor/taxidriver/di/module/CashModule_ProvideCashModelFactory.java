/*
 * Dagger factory for the Cash Model. get pulls a concrete CashModel from modelProvider, runs it
 * through the module's provider method and fails on null. create pairs a module with a provider,
 * and the static proxy calls the module directly.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CashContract;
import com.belredor.taxidriver.mvp.model.CashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashModule_ProvideCashModelFactory implements Factory<CashContract.Model> {
  private final CashModule module;

  private final Provider<CashModel> modelProvider;

  public CashModule_ProvideCashModelFactory(CashModule module,
      Provider<CashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CashContract.Model get() {
    // A null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideCashModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashContract.Model> create(CashModule module,
      Provider<CashModel> modelProvider) {
    return new CashModule_ProvideCashModelFactory(module, modelProvider);
  }

  public static CashContract.Model proxyProvideCashModel(CashModule instance, CashModel model) {
    // No null check on this direct path.
    return instance.provideCashModel(model);
  }
}
