/*
 * Produces UserBreakReasonActivityContract.Model for Dagger. A UserBreakReasonActivityModel is
 * fetched from modelProvider and passed to
 * UserBreakReasonActivityModule.provideUserBreakReasonActivityModel, which returns the same object
 * under the contract type. get() throws NullPointerException on a null result, and create()
 * constructs the factory from a module and a provider. The static proxy invokes the module method
 * on a caller-supplied model without that check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.UserBreakReasonActivityContract;
import com.belredor.taxidriver.mvp.model.UserBreakReasonActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserBreakReasonActivityModule_ProvideUserBreakReasonActivityModelFactory implements Factory<UserBreakReasonActivityContract.Model> {
  private final UserBreakReasonActivityModule module;

  private final Provider<UserBreakReasonActivityModel> modelProvider;

  public UserBreakReasonActivityModule_ProvideUserBreakReasonActivityModelFactory(
      UserBreakReasonActivityModule module,
      Provider<UserBreakReasonActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get() runs first and its result goes straight into the module. Nothing is
   * stored, so repeated calls repeat both steps.
   */
  @Override
  public UserBreakReasonActivityContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideUserBreakReasonActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserBreakReasonActivityContract.Model> create(
      UserBreakReasonActivityModule module, Provider<UserBreakReasonActivityModel> modelProvider) {
    return new UserBreakReasonActivityModule_ProvideUserBreakReasonActivityModelFactory(
        module, modelProvider);
  }

  /** Proxies {@link UserBreakReasonActivityModule#provideUserBreakReasonActivityModel(UserBreakReasonActivityModel)}. */
  public static UserBreakReasonActivityContract.Model proxyProvideUserBreakReasonActivityModel(
      UserBreakReasonActivityModule instance, UserBreakReasonActivityModel model) {
    return instance.provideUserBreakReasonActivityModel(model);
  }
}
