/*
 * Dagger factory that returns the View held by an AboutUsModule and needs no other dependency;
 * create wraps a module, and the static proxy calls it directly.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.AboutUsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsModule_ProvideAboutUsViewFactory implements Factory<AboutUsContract.View> {
  private final AboutUsModule module;

  public AboutUsModule_ProvideAboutUsViewFactory(AboutUsModule module) {
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    // Throws a NullPointerException here if the module hands back null.
    return Preconditions.checkNotNull(module.provideAboutUsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutUsContract.View> create(AboutUsModule module) {
    return new AboutUsModule_ProvideAboutUsViewFactory(module);
  }

  public static AboutUsContract.View proxyProvideAboutUsView(AboutUsModule instance) {
    return instance.provideAboutUsView();
  }
}
