/*
 * Gives Dagger the SettingActivityContract.View held by a SettingActivityModule. The view is read
 * through provideSettingActivityContractView, which returns the view passed to the module's
 * constructor.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SettingActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingActivityModule_ProvideSettingActivityContractViewFactory implements Factory<SettingActivityContract.View> {
  private final SettingActivityModule module;

  public SettingActivityModule_ProvideSettingActivityContractViewFactory(
      SettingActivityModule module) {
    this.module = module;
  }

  /**
   * A module constructed with a null view fails here with NullPointerException carrying the
   * message below, rather than injecting null.
   */
  @Override
  public SettingActivityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSettingActivityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingActivityContract.View> create(SettingActivityModule module) {
    return new SettingActivityModule_ProvideSettingActivityContractViewFactory(module);
  }

  /** Proxies {@link SettingActivityModule#provideSettingActivityContractView()}. */
  public static SettingActivityContract.View proxyProvideSettingActivityContractView(
      SettingActivityModule instance) {
    // Returns the module's view directly, so a null view passes through unchecked.
    return instance.provideSettingActivityContractView();
  }
}
