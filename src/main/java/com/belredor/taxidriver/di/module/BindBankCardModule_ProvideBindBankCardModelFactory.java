/*
 * Dagger factory for the BindBankCard Model. Each get obtains a concrete BindBankCardModel from
 * modelProvider, runs it through the module's provider method and fails on a null result. create
 * builds the factory from a module and a provider, and the static proxy calls the module with a
 * model the caller already holds.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.BindBankCardContract;
import com.belredor.taxidriver.mvp.model.BindBankCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindBankCardModule_ProvideBindBankCardModelFactory implements Factory<BindBankCardContract.Model> {
  private final BindBankCardModule module;

  private final Provider<BindBankCardModel> modelProvider;

  public BindBankCardModule_ProvideBindBankCardModelFactory(BindBankCardModule module,
      Provider<BindBankCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindBankCardContract.Model get() {
    // The provider is asked first, and if the module method returns null a NullPointerException is
    // thrown with this message.
    return Preconditions.checkNotNull(module.provideBindBankCardModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindBankCardContract.Model> create(BindBankCardModule module,
      Provider<BindBankCardModel> modelProvider) {
    return new BindBankCardModule_ProvideBindBankCardModelFactory(module, modelProvider);
  }

  public static BindBankCardContract.Model proxyProvideBindBankCardModel(BindBankCardModule instance,
      BindBankCardModel model) {
    // This direct call performs no null check.
    return instance.provideBindBankCardModel(model);
  }
}
