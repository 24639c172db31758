/*
 * A Dagger Factory for FinishOrderContract.Model. Each get() takes a FinishOrderModel from the
 * provider, hands it to FinishOrderModule.provideFinishOrderModel, which returns the same object
 * typed as the contract, and checks that the result is not null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.FinishOrderContract;
import com.belredor.taxidriver.mvp.model.FinishOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishOrderModule_ProvideFinishOrderModelFactory implements Factory<FinishOrderContract.Model> {
  private final FinishOrderModule module;

  /**
   * Source of the concrete model; the module adds no logic beyond the type change.
   */
  private final Provider<FinishOrderModel> modelProvider;

  public FinishOrderModule_ProvideFinishOrderModelFactory(FinishOrderModule module,
      Provider<FinishOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FinishOrderContract.Model get() {
    // A null from the module raises NullPointerException with this message instead of handing null
    // to the presenter side.
    return Preconditions.checkNotNull(module.provideFinishOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinishOrderContract.Model> create(FinishOrderModule module,
      Provider<FinishOrderModel> modelProvider) {
    return new FinishOrderModule_ProvideFinishOrderModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link FinishOrderModule#provideFinishOrderModel(FinishOrderModel)}.
   */
  public static FinishOrderContract.Model proxyProvideFinishOrderModel(FinishOrderModule instance,
      FinishOrderModel model) {
    // Direct module call with a caller-supplied model; there is no null check here.
    return instance.provideFinishOrderModel(model);
  }
}
