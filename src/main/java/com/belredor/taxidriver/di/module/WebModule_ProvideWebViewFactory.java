/*
 * Supplies WebContract.View to Dagger by calling provideWebView on the WebModule given at
 * construction.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideWebViewFactory implements Factory<WebContract.View> {
  private final WebModule module;

  public WebModule_ProvideWebViewFactory(WebModule module) {
    this.module = module;
  }

  /**
   * A null from the module raises NullPointerException with the message below, so injection never
   * receives null.
   */
  @Override
  public WebContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebContract.View> create(WebModule module) {
    return new WebModule_ProvideWebViewFactory(module);
  }

  /** Proxies {@link WebModule#provideWebView()}. */
  public static WebContract.View proxyProvideWebView(WebModule instance) {
    // Returns the module's view without the null check done in get().
    return instance.provideWebView();
  }
}
