/*
 * Wraps PaySuccessModule.providePaySuccessView as a Dagger Factory, so get() returns the View the
 * module was built with. create() and the constructor are interchangeable, and the static proxy
 * reads the module without checking for null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.PaySuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaySuccessModule_ProvidePaySuccessViewFactory implements Factory<PaySuccessContract.View> {
  private final PaySuccessModule module;

  public PaySuccessModule_ProvidePaySuccessViewFactory(PaySuccessModule module) {
    this.module = module;
  }

  @Override
  public PaySuccessContract.View get() {
    // A module built with a null view fails here with NullPointerException rather than handing
    // null to the screen.
    return Preconditions.checkNotNull(
        module.providePaySuccessView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaySuccessContract.View> create(PaySuccessModule module) {
    return new PaySuccessModule_ProvidePaySuccessViewFactory(module);
  }

  /** Proxies {@link PaySuccessModule#providePaySuccessView()}. */
  public static PaySuccessContract.View proxyProvidePaySuccessView(PaySuccessModule instance) {
    return instance.providePaySuccessView();
  }
}
