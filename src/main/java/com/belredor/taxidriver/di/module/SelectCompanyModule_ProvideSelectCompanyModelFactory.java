/*
 * Supplies SelectCompanyContract.Model to Dagger by asking modelProvider for a SelectCompanyModel
 * and passing it through SelectCompanyModule.provideSelectCompanyModel. get() null-checks what the
 * module returns. The static proxy calls the same module method with a model the caller already
 * holds and returns the result without that check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SelectCompanyContract;
import com.belredor.taxidriver.mvp.model.SelectCompanyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCompanyModule_ProvideSelectCompanyModelFactory implements Factory<SelectCompanyContract.Model> {
  private final SelectCompanyModule module;

  private final Provider<SelectCompanyModel> modelProvider;

  public SelectCompanyModule_ProvideSelectCompanyModelFactory(
      SelectCompanyModule module, Provider<SelectCompanyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks modelProvider again and re-invokes the module method, so nothing is cached
   * here. A null result throws NullPointerException with the message below.
   */
  @Override
  public SelectCompanyContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSelectCompanyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCompanyContract.Model> create(
      SelectCompanyModule module, Provider<SelectCompanyModel> modelProvider) {
    return new SelectCompanyModule_ProvideSelectCompanyModelFactory(module, modelProvider);
  }

  /** Proxies {@link SelectCompanyModule#provideSelectCompanyModel(SelectCompanyModel)}. */
  public static SelectCompanyContract.Model proxyProvideSelectCompanyModel(
      SelectCompanyModule instance, SelectCompanyModel model) {
    return instance.provideSelectCompanyModel(model);
  }
}
