/*
 * Supplies SplashContract.View to Dagger by calling provideSplashView on the SplashModule it was
 * created with.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message below when the module yields null, so injection
   * never receives a null view.
   */
  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  /** Proxies {@link SplashModule#provideSplashView()}. */
  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    // Skips the null check that get() applies.
    return instance.provideSplashView();
  }
}
