/*
 * A Dagger Factory for ForgetPasswordContract.Model. get() asks the provider for a
 * ForgetPasswordModel, passes it to ForgetPasswordModule.provideForgetPasswordModel, which returns
 * that object as the contract type, and fails on null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;
import com.belredor.taxidriver.mvp.model.ForgetPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswordModule_ProvideForgetPasswordModelFactory implements Factory<ForgetPasswordContract.Model> {
  private final ForgetPasswordModule module;

  /**
   * Provides the concrete model on each get(); the module only changes the declared type.
   */
  private final Provider<ForgetPasswordModel> modelProvider;

  public ForgetPasswordModule_ProvideForgetPasswordModelFactory(ForgetPasswordModule module,
      Provider<ForgetPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgetPasswordContract.Model get() {
    // The provider is called first, then the module, and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideForgetPasswordModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.Model> create(ForgetPasswordModule module,
      Provider<ForgetPasswordModel> modelProvider) {
    return new ForgetPasswordModule_ProvideForgetPasswordModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ForgetPasswordModule#provideForgetPasswordModel(ForgetPasswordModel)}.
   */
  public static ForgetPasswordContract.Model proxyProvideForgetPasswordModel(
      ForgetPasswordModule instance, ForgetPasswordModel model) {
    // Runs the module method on a model the caller supplies and returns its result without the
    // null check.
    return instance.provideForgetPasswordModel(model);
  }
}
