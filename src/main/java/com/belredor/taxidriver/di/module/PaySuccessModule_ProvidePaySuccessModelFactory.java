/*
 * Lets a Dagger component obtain PaySuccessContract.Model by pulling a PaySuccessModel from the
 * held provider and passing it through PaySuccessModule.providePaySuccessModel. Each get() asks
 * the provider again, so whether callers share one model depends on how that provider is scoped,
 * not on this class.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.PaySuccessContract;
import com.belredor.taxidriver.mvp.model.PaySuccessModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaySuccessModule_ProvidePaySuccessModelFactory implements Factory<PaySuccessContract.Model> {
  private final PaySuccessModule module;

  private final Provider<PaySuccessModel> modelProvider;

  public PaySuccessModule_ProvidePaySuccessModelFactory(
      PaySuccessModule module, Provider<PaySuccessModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaySuccessContract.Model get() {
    // The provider runs first, then the module method; a null result raises NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(
        module.providePaySuccessModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaySuccessContract.Model> create(
      PaySuccessModule module, Provider<PaySuccessModel> modelProvider) {
    return new PaySuccessModule_ProvidePaySuccessModelFactory(module, modelProvider);
  }

  /** Proxies {@link PaySuccessModule#providePaySuccessModel(PaySuccessModel)}. */
  public static PaySuccessContract.Model proxyProvidePaySuccessModel(
      PaySuccessModule instance, PaySuccessModel model) {
    // Bypasses both the provider and the null check; the caller supplies the model directly.
    return instance.providePaySuccessModel(model);
  }
}
