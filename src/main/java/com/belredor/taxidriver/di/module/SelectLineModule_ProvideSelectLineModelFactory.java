/*
 * Builds SelectLineContract.Model for Dagger. get() fetches a SelectLineModel from modelProvider
 * and hands it to SelectLineModule.provideSelectLineModel, which returns it as is, then rejects a
 * null result. The static proxy reaches the same module method with a caller-supplied model and no
 * null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SelectLineContract;
import com.belredor.taxidriver.mvp.model.SelectLineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectLineModule_ProvideSelectLineModelFactory implements Factory<SelectLineContract.Model> {
  private final SelectLineModule module;

  private final Provider<SelectLineModel> modelProvider;

  public SelectLineModule_ProvideSelectLineModelFactory(
      SelectLineModule module, Provider<SelectLineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * This method caches nothing: every call requests a model from modelProvider and passes it
   * through the module again.
   */
  @Override
  public SelectLineContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSelectLineModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectLineContract.Model> create(
      SelectLineModule module, Provider<SelectLineModel> modelProvider) {
    return new SelectLineModule_ProvideSelectLineModelFactory(module, modelProvider);
  }

  /** Proxies {@link SelectLineModule#provideSelectLineModel(SelectLineModel)}. */
  public static SelectLineContract.Model proxyProvideSelectLineModel(
      SelectLineModule instance, SelectLineModel model) {
    return instance.provideSelectLineModel(model);
  }
}
