/*
 * Dagger factory that reads the View stored in an AccountFlowModule. create wraps the module, and
 * the static proxy returns the View without the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.AccountFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountFlowModule_ProvideAccountFlowViewFactory implements Factory<AccountFlowContract.View> {
  private final AccountFlowModule module;

  public AccountFlowModule_ProvideAccountFlowViewFactory(AccountFlowModule module) {
    this.module = module;
  }

  @Override
  public AccountFlowContract.View get() {
    // If the module was built with a null View, this throws a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNull(module.provideAccountFlowView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountFlowContract.View> create(AccountFlowModule module) {
    return new AccountFlowModule_ProvideAccountFlowViewFactory(module);
  }

  public static AccountFlowContract.View proxyProvideAccountFlowView(AccountFlowModule instance) {
    return instance.provideAccountFlowView();
  }
}
