/*
 * Dagger factory that returns the View stored in a CashDetailModule; create wraps a module, and
 * the static proxy calls it without checking.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CashDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashDetailModule_ProvideCashDetailViewFactory implements Factory<CashDetailContract.View> {
  private final CashDetailModule module;

  public CashDetailModule_ProvideCashDetailViewFactory(CashDetailModule module) {
    this.module = module;
  }

  @Override
  public CashDetailContract.View get() {
    // Throws a NullPointerException if the module's View is null.
    return Preconditions.checkNotNull(module.provideCashDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashDetailContract.View> create(CashDetailModule module) {
    return new CashDetailModule_ProvideCashDetailViewFactory(module);
  }

  public static CashDetailContract.View proxyProvideCashDetailView(CashDetailModule instance) {
    return instance.provideCashDetailView();
  }
}
