/*
 * Dagger factory that produces DriverSchedulContract.Model by getting a DriverSchedulModel from
 * its provider and passing it through the module's provide method. get does no caching of its own,
 * so each call asks the provider again.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DriverSchedulModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriverSchedulModule_ProvideDriverSchedulModelFactory
    implements Factory<DriverSchedulContract.Model> {
  private final DriverSchedulModule module;

  private final Provider<DriverSchedulModel> modelProvider;

  public DriverSchedulModule_ProvideDriverSchedulModelFactory(
      DriverSchedulModule module, Provider<DriverSchedulModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DriverSchedulContract.Model get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideDriverSchedulModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<DriverSchedulContract.Model> create(
      DriverSchedulModule module, Provider<DriverSchedulModel> modelProvider) {
    return new DriverSchedulModule_ProvideDriverSchedulModelFactory(module, modelProvider);
  }

  /**
   * Calls the module method directly with a ready model, skipping both the provider and the null
   * check.
   */
  public static DriverSchedulContract.Model proxyProvideDriverSchedulModel(
      DriverSchedulModule instance, DriverSchedulModel model) {
    return instance.provideDriverSchedulModel(model);
  }
}
