/*
 * Supplies the IntegralContract.View held by IntegralModule. get() returns the view from the
 * module's constructor and rejects null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.IntegralContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralModule_ProvideIntegralViewFactory implements Factory<IntegralContract.View> {
  private final IntegralModule module;

  public IntegralModule_ProvideIntegralViewFactory(IntegralModule module) {
    this.module = module;
  }

  @Override
  public IntegralContract.View get() {
    // Throws NullPointerException with this message when the module has no view.
    return Preconditions.checkNotNull(module.provideIntegralView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegralContract.View> create(IntegralModule module) {
    return new IntegralModule_ProvideIntegralViewFactory(module);
  }

  /**
   * Proxies {@link IntegralModule#provideIntegralView()}.
   */
  public static IntegralContract.View proxyProvideIntegralView(IntegralModule instance) {
    return instance.provideIntegralView();
  }
}
