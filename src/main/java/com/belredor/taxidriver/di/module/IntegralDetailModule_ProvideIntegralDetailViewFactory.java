/*
 * Gives out the IntegralDetailContract.View stored in IntegralDetailModule. get() returns the
 * constructor's view after a null check, and create() only wraps the module.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralDetailModule_ProvideIntegralDetailViewFactory implements Factory<IntegralDetailContract.View> {
  private final IntegralDetailModule module;

  public IntegralDetailModule_ProvideIntegralDetailViewFactory(IntegralDetailModule module) {
    this.module = module;
  }

  @Override
  public IntegralDetailContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideIntegralDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegralDetailContract.View> create(IntegralDetailModule module) {
    return new IntegralDetailModule_ProvideIntegralDetailViewFactory(module);
  }

  /**
   * Proxies {@link IntegralDetailModule#provideIntegralDetailView()}.
   */
  public static IntegralDetailContract.View proxyProvideIntegralDetailView(
      IntegralDetailModule instance) {
    return instance.provideIntegralDetailView();
  }
}
