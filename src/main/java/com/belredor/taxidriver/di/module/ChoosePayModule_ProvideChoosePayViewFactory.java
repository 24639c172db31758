/*
 * Hands out the ChoosePayContract.View held by a ChoosePayModule. get() asks the module on every
 * call and rejects null, while the static proxy returns the module's answer without that check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ChoosePayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoosePayModule_ProvideChoosePayViewFactory implements Factory<ChoosePayContract.View> {
  private final ChoosePayModule module;

  public ChoosePayModule_ProvideChoosePayViewFactory(ChoosePayModule module) {
    this.module = module;
  }

  @Override
  public ChoosePayContract.View get() {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message, so an unset view fails at injection time.
    return Preconditions.checkNotNull(module.provideChoosePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChoosePayContract.View> create(ChoosePayModule module) {
    return new ChoosePayModule_ProvideChoosePayViewFactory(module);
  }

  /**
   * Proxies {@link ChoosePayModule#provideChoosePayView()}.
   */
  public static ChoosePayContract.View proxyProvideChoosePayView(ChoosePayModule instance) {
    return instance.provideChoosePayView();
  }
}
