/*
 * Gives Dagger the wechatLunchContract.View held by a wechatLunchModule, read through
 * providewechatLunchView, which returns the view passed to the module's constructor.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.wechatLunchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class wechatLunchModule_ProvidewechatLunchViewFactory implements Factory<wechatLunchContract.View> {
  private final wechatLunchModule module;

  public wechatLunchModule_ProvidewechatLunchViewFactory(wechatLunchModule module) {
    this.module = module;
  }

  /**
   * A module built with a null view makes this throw NullPointerException with the message below.
   */
  @Override
  public wechatLunchContract.View get() {
    return Preconditions.checkNotNull(
        module.providewechatLunchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<wechatLunchContract.View> create(wechatLunchModule module) {
    return new wechatLunchModule_ProvidewechatLunchViewFactory(module);
  }

  /** Proxies {@link wechatLunchModule#providewechatLunchView()}. */
  public static wechatLunchContract.View proxyProvidewechatLunchView(wechatLunchModule instance) {
    // Skips get()'s check, so a null view is returned as is.
    return instance.providewechatLunchView();
  }
}
