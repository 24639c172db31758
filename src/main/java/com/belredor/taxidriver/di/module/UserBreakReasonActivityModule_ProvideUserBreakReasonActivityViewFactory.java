/*
 * Supplies UserBreakReasonActivityContract.View to Dagger through
 * provideUserBreakReasonActivityView on the module it holds, which returns the view given to that
 * module's constructor.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.UserBreakReasonActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserBreakReasonActivityModule_ProvideUserBreakReasonActivityViewFactory implements Factory<UserBreakReasonActivityContract.View> {
  private final UserBreakReasonActivityModule module;

  public UserBreakReasonActivityModule_ProvideUserBreakReasonActivityViewFactory(
      UserBreakReasonActivityModule module) {
    this.module = module;
  }

  /**
   * Turns a null view into a NullPointerException carrying the message below, so no injection site
   * receives null.
   */
  @Override
  public UserBreakReasonActivityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUserBreakReasonActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserBreakReasonActivityContract.View> create(
      UserBreakReasonActivityModule module) {
    return new UserBreakReasonActivityModule_ProvideUserBreakReasonActivityViewFactory(module);
  }

  /** Proxies {@link UserBreakReasonActivityModule#provideUserBreakReasonActivityView()}. */
  public static UserBreakReasonActivityContract.View proxyProvideUserBreakReasonActivityView(
      UserBreakReasonActivityModule instance) {
    // Bypasses get(), so this path returns a null view without complaint.
    return instance.provideUserBreakReasonActivityView();
  }
}
