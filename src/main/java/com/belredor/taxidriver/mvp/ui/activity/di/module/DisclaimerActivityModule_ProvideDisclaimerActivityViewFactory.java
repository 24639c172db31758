/*
 * Hands out the disclaimer screen's view by asking DisclaimerActivityModule for the view it was
 * built with, and fails fast when that view is null.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.DisclaimerActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DisclaimerActivityModule_ProvideDisclaimerActivityViewFactory
    implements Factory<DisclaimerActivityContract.View> {
  private final DisclaimerActivityModule module;

  public DisclaimerActivityModule_ProvideDisclaimerActivityViewFactory(
      DisclaimerActivityModule module) {
    this.module = module;
  }

  /**
   * Each call returns the module's stored view. If the module was constructed with null, this
   * throws NullPointerException with the message below instead of returning null.
   */
  @Override
  public DisclaimerActivityContract.View get() {
    return Preconditions.checkNotNull(
    		module.provideDisclaimerActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisclaimerActivityContract.View> create(
	      DisclaimerActivityModule module) {
    return new DisclaimerActivityModule_ProvideDisclaimerActivityViewFactory(module);
  }

  /**
   * Proxies {@link DisclaimerActivityModule#provideDisclaimerActivityView()}.
   */
  public static DisclaimerActivityContract.View
      proxyProvideDisclaimerActivityView(DisclaimerActivityModule instance) {
    // Returns the module's view directly, without the null check.
    return instance.provideDisclaimerActivityView();
  }
}
