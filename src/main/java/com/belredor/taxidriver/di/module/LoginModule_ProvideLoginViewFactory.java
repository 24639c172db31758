/*
 * Wraps LoginModule.provideLoginView as a Dagger Factory so a component can request
 * LoginContract.View.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get(); a module built with a null view makes this throw
   * NullPointerException with the message below.
   */
  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
    // A direct call to the module, with no null check.
    return instance.provideLoginView();
  }
}
