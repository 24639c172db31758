/*
 * Provides WalletContract.Model to Dagger. get() obtains a WalletModel from modelProvider, runs it
 * through WalletModule.provideWalletModel and rejects a null result. create() builds the factory,
 * and the static proxy calls the module method on a supplied model without checking for null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.WalletContract;
import com.belredor.taxidriver.mvp.model.WalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletModelFactory implements Factory<WalletContract.Model> {
  private final WalletModule module;

  private final Provider<WalletModel> modelProvider;

  public WalletModule_ProvideWalletModelFactory(
      WalletModule module, Provider<WalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No result is kept: each call fetches a model from modelProvider again before invoking the
   * module.
   */
  @Override
  public WalletContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideWalletModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletContract.Model> create(
      WalletModule module, Provider<WalletModel> modelProvider) {
    return new WalletModule_ProvideWalletModelFactory(module, modelProvider);
  }

  /** Proxies {@link WalletModule#provideWalletModel(WalletModel)}. */
  public static WalletContract.Model proxyProvideWalletModel(
      WalletModule instance, WalletModel model) {
    return instance.provideWalletModel(model);
  }
}
