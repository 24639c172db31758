/*
 * A Dagger Factory for CurrentOrderActivityContract.Model. get() pulls a CurrentOrderActivityModel
 * from the injected provider, passes it through
 * CurrentOrderActivityModule.provideCurrentOrderActivityModel, which returns that same object as
 * the contract type, and rejects a null result.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;
import com.belredor.taxidriver.mvp.model.CurrentOrderActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrentOrderActivityModule_ProvideCurrentOrderActivityModelFactory implements Factory<CurrentOrderActivityContract.Model> {
  private final CurrentOrderActivityModule module;

  /**
   * Builds or fetches the concrete model on each get(); the module method only narrows it to the
   * interface.
   */
  private final Provider<CurrentOrderActivityModel> modelProvider;

  public CurrentOrderActivityModule_ProvideCurrentOrderActivityModelFactory(
      CurrentOrderActivityModule module, Provider<CurrentOrderActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CurrentOrderActivityContract.Model get() {
    // The provider runs before the module call, so any failure in building the model surfaces here
    // first.
    return Preconditions.checkNotNull(module.provideCurrentOrderActivityModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentOrderActivityContract.Model> create(
      CurrentOrderActivityModule module, Provider<CurrentOrderActivityModel> modelProvider) {
    return new CurrentOrderActivityModule_ProvideCurrentOrderActivityModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link CurrentOrderActivityModule#provideCurrentOrderActivityModel(CurrentOrderActivityModel)}.
   */
  public static CurrentOrderActivityContract.Model proxyProvideCurrentOrderActivityModel(
      CurrentOrderActivityModule instance, CurrentOrderActivityModel model) {
    // Calls the module with a model the caller already holds and skips the null check that get()
    // applies.
    return instance.provideCurrentOrderActivityModel(model);
  }
}
