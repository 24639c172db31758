package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.RechangeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps RechangeModule.provideRechangeView as a Dagger Factory, so get() returns the View held by
 * the module. create() mirrors the constructor; the static proxy calls the module without checking
 * the result.
 */
public final class RechangeModule_ProvideRechangeViewFactory implements Factory<RechangeContract.View> {
  private final RechangeModule module;

  public RechangeModule_ProvideRechangeViewFactory(RechangeModule module) {
    this.module = module;
  }

  @Override
  public RechangeContract.View get() {
    // A null view in the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRechangeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechangeContract.View> create(RechangeModule module) {
    return new RechangeModule_ProvideRechangeViewFactory(module);
  }

  /** Proxies {@link RechangeModule#provideRechangeView()}. */
  public static RechangeContract.View proxyProvideRechangeView(RechangeModule instance) {
    return instance.provideRechangeView();
  }
}
