/*
 * Supplies the ForgetPasswordContract.View held by ForgetPasswordModule. get() returns the view
 * passed to the module's constructor and rejects null, and the static proxy skips that check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordModule_ProvideForgetPasswordViewFactory implements Factory<ForgetPasswordContract.View> {
  private final ForgetPasswordModule module;

  public ForgetPasswordModule_ProvideForgetPasswordViewFactory(ForgetPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.View get() {
    // A module created with a null view fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideForgetPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.View> create(ForgetPasswordModule module) {
    return new ForgetPasswordModule_ProvideForgetPasswordViewFactory(module);
  }

  /**
   * Proxies {@link ForgetPasswordModule#provideForgetPasswordView()}.
   */
  public static ForgetPasswordContract.View proxyProvideForgetPasswordView(
      ForgetPasswordModule instance) {
    return instance.provideForgetPasswordView();
  }
}
