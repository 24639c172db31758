/*
 * Supplies HomeContract.View from HomeModule.provideHomeView. get() re-asks the module each time
 * and refuses null, while proxyProvideHomeView returns the raw value.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }

  /**
   * Proxies {@link HomeModule#provideHomeView()}.
   */
  public static HomeContract.View proxyProvideHomeView(HomeModule instance) {
    return instance.provideHomeView();
  }
}
