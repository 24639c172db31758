/*
 * Dagger factory that reads the View out of a CashModule; create wraps a module, and the static
 * proxy returns the View without the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashModule_ProvideCashViewFactory implements Factory<CashContract.View> {
  private final CashModule module;

  public CashModule_ProvideCashViewFactory(CashModule module) {
    this.module = module;
  }

  @Override
  public CashContract.View get() {
    // Throws a NullPointerException if the module's View is null.
    return Preconditions.checkNotNull(module.provideCashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashContract.View> create(CashModule module) {
    return new CashModule_ProvideCashViewFactory(module);
  }

  public static CashContract.View proxyProvideCashView(CashModule instance) {
    return instance.provideCashView();
  }
}
