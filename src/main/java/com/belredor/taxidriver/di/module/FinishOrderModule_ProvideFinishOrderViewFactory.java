/*
 * Gives out the FinishOrderContract.View stored in FinishOrderModule. get() returns the
 * constructor-supplied view after a null check, and create() only pairs the factory with its
 * module.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.FinishOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinishOrderModule_ProvideFinishOrderViewFactory implements Factory<FinishOrderContract.View> {
  private final FinishOrderModule module;

  public FinishOrderModule_ProvideFinishOrderViewFactory(FinishOrderModule module) {
    this.module = module;
  }

  @Override
  public FinishOrderContract.View get() {
    // Throws NullPointerException with this message when the module was built without a view.
    return Preconditions.checkNotNull(module.provideFinishOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinishOrderContract.View> create(FinishOrderModule module) {
    return new FinishOrderModule_ProvideFinishOrderViewFactory(module);
  }

  /**
   * Proxies {@link FinishOrderModule#provideFinishOrderView()}.
   */
  public static FinishOrderContract.View proxyProvideFinishOrderView(FinishOrderModule instance) {
    return instance.provideFinishOrderView();
  }
}
