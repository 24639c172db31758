/*
 * Supplies GuaidAddressActivity's contract View by reading the view stored in GuaidAddressModule
 * and rejecting null; DaggerGuaidAddressComponent caches the result through DoubleCheck.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class GuaidAddressModule_ProvideGuaidAddressViewFactory
    implements Factory<GuaidAddressContract.View> {
  private final GuaidAddressModule module;

  public GuaidAddressModule_ProvideGuaidAddressViewFactory(
      GuaidAddressModule module) {
    this.module = module;
  }

  /**
   * A module built with a null view makes this throw NullPointerException with the message below
   * on the first request for the view.
   */
  @Override
  public GuaidAddressContract.View get() {
    return Preconditions.checkNotNull(
    		module.provideGuaidAddressView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuaidAddressContract.View> create(
	      GuaidAddressModule module) {
    return new GuaidAddressModule_ProvideGuaidAddressViewFactory(module);
  }

  /**
   * Proxies {@link GuaidAddressModule#provideGuaidAddressView()}.
   */
  public static GuaidAddressContract.View
      proxyProvideGuaidAddressView(GuaidAddressModule instance) {
    // Returns the stored view with no null check.
    return instance.provideGuaidAddressView();
  }
}
