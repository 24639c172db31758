/*
 * A Dagger Factory for HomeContract.Model. get() takes a HomeModel from the provider, feeds it to
 * HomeModule.provideHomeModel, and returns the result after a non-null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.HomeContract;
import com.belredor.taxidriver.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  /**
   * Queried on each get() before the module method is invoked.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // Throws NullPointerException with this message if provideHomeModel returns null.
    return Preconditions.checkNotNull(module.provideHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link HomeModule#provideHomeModel(HomeModel)}.
   */
  public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
    // Runs provideHomeModel on a caller-supplied model and skips the null check.
    return instance.provideHomeModel(model);
  }
}
