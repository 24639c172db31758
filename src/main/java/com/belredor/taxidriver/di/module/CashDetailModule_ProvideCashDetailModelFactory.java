/*
 * Dagger factory for the CashDetail Model. get requests a concrete CashDetailModel from
 * modelProvider, passes it to the module's provider method and rejects null. create builds the
 * factory from module and provider, and the static proxy calls the module with a model already
 * obtained.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CashDetailContract;
import com.belredor.taxidriver.mvp.model.CashDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashDetailModule_ProvideCashDetailModelFactory implements Factory<CashDetailContract.Model> {
  private final CashDetailModule module;

  private final Provider<CashDetailModel> modelProvider;

  public CashDetailModule_ProvideCashDetailModelFactory(CashDetailModule module,
      Provider<CashDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CashDetailContract.Model get() {
    // A null result throws a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideCashDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashDetailContract.Model> create(CashDetailModule module,
      Provider<CashDetailModel> modelProvider) {
    return new CashDetailModule_ProvideCashDetailModelFactory(module, modelProvider);
  }

  public static CashDetailContract.Model proxyProvideCashDetailModel(CashDetailModule instance,
      CashDetailModel model) {
    // This path skips the null check.
    return instance.provideCashDetailModel(model);
  }
}
