/*
 * Dagger factory that yields the View held by a BindBankCardModule; create wraps the module, and
 * the static proxy calls it directly without the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.BindBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindBankCardModule_ProvideBindBankCardViewFactory implements Factory<BindBankCardContract.View> {
  private final BindBankCardModule module;

  public BindBankCardModule_ProvideBindBankCardViewFactory(BindBankCardModule module) {
    this.module = module;
  }

  @Override
  public BindBankCardContract.View get() {
    // Throws a NullPointerException with this message if the module's View is null.
    return Preconditions.checkNotNull(module.provideBindBankCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindBankCardContract.View> create(BindBankCardModule module) {
    return new BindBankCardModule_ProvideBindBankCardViewFactory(module);
  }

  public static BindBankCardContract.View proxyProvideBindBankCardView(BindBankCardModule instance) {
    return instance.provideBindBankCardView();
  }
}
