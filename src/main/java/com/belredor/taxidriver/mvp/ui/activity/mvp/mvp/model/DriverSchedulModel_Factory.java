/*
 * Builds a DriverSchedulModel on every get() call: it reads the repository manager, Gson and
 * Application from their providers, constructs a new model, and runs the members injector on it
 * before returning it. create() only wraps the four arguments, so providers are not resolved until
 * get() is called.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

//Dagger自动生成类
public final class DriverSchedulModel_Factory implements Factory<DriverSchedulModel> {
  /**
   * Applied after construction, so any field injection happens only once the constructor arguments
   * are set.
   */
  private final MembersInjector<DriverSchedulModel> driverSchedulModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DriverSchedulModel_Factory(
      MembersInjector<DriverSchedulModel> driverSchedulModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.driverSchedulModelMembersInjector = driverSchedulModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DriverSchedulModel get() {
    // A new model each call; no instance is cached here.
    return MembersInjectors.injectMembers(
        driverSchedulModelMembersInjector,
        new DriverSchedulModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point taking the same four arguments in constructor order.
   */
  public static Factory<DriverSchedulModel> create(
      MembersInjector<DriverSchedulModel> driverSchedulModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DriverSchedulModel_Factory(
        driverSchedulModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
