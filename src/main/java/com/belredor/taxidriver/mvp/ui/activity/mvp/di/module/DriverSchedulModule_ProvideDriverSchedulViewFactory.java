/*
 * Dagger factory that returns the view instance held by DriverSchedulModule and fails fast if that
 * instance is null.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverSchedulModule_ProvideDriverSchedulViewFactory
    implements Factory<DriverSchedulContract.View> {
  private final DriverSchedulModule module;

  public DriverSchedulModule_ProvideDriverSchedulViewFactory(DriverSchedulModule module) {
    this.module = module;
  }

  @Override
  public DriverSchedulContract.View get() {
    // The module returns its stored field, so a module built with a null view makes every get
    // throw here.
    return Preconditions.checkNotNull(
        module.provideDriverSchedulView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverSchedulContract.View> create(DriverSchedulModule module) {
    return new DriverSchedulModule_ProvideDriverSchedulViewFactory(module);
  }

  /**
   * Returns the module's view without the null check.
   */
  public static DriverSchedulContract.View proxyProvideDriverSchedulView(
      DriverSchedulModule instance) {
    return instance.provideDriverSchedulView();
  }
}
