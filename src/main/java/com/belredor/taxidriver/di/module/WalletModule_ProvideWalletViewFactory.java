/*
 * Supplies WalletContract.View to Dagger by calling provideWalletView on the WalletModule passed
 * at construction.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletViewFactory implements Factory<WalletContract.View> {
  private final WalletModule module;

  public WalletModule_ProvideWalletViewFactory(WalletModule module) {
    this.module = module;
  }

  /**
   * A null view from the module becomes a NullPointerException with the message below instead of
   * being injected.
   */
  @Override
  public WalletContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletContract.View> create(WalletModule module) {
    return new WalletModule_ProvideWalletViewFactory(module);
  }

  /** Proxies {@link WalletModule#provideWalletView()}. */
  public static WalletContract.View proxyProvideWalletView(WalletModule instance) {
    // Returns whatever the module gives, null included, since the check in get() is not applied
    // here.
    return instance.provideWalletView();
  }
}
