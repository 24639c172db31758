package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes SameCityOrderModule.provideSameCityOrderView through Dagger's Factory, so get() yields
 * the View the module was built with. create() builds the same object as the constructor, and the
 * static proxy reads the module directly with no null check.
 */
public final class SameCityOrderModule_ProvideSameCityOrderViewFactory implements Factory<SameCityOrderContract.View> {
  private final SameCityOrderModule module;

  public SameCityOrderModule_ProvideSameCityOrderViewFactory(SameCityOrderModule module) {
    this.module = module;
  }

  @Override
  public SameCityOrderContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideSameCityOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SameCityOrderContract.View> create(SameCityOrderModule module) {
    return new SameCityOrderModule_ProvideSameCityOrderViewFactory(module);
  }

  /** Proxies {@link SameCityOrderModule#provideSameCityOrderView()}. */
  public static SameCityOrderContract.View proxyProvideSameCityOrderView(
      SameCityOrderModule instance) {
    return instance.provideSameCityOrderView();
  }
}
