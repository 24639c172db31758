/*
 * Dagger factory that constructs MonthOrdersModel. get() pulls the repository manager, Gson and
 * Application from their providers, passes them to the model's constructor, and then runs the
 * members injector over the result. A new MonthOrdersModel comes back on every call because the
 * factory stores no model. create() is a static helper that builds the factory from the injector
 * and the three providers.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthOrdersModel_Factory implements Factory<MonthOrdersModel> {
  private final MembersInjector<MonthOrdersModel> monthOrdersModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MonthOrdersModel_Factory(
      MembersInjector<MonthOrdersModel> monthOrdersModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.monthOrdersModelMembersInjector = monthOrdersModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Construction and member injection happen in that order on every call. The providers are
   * consulted each time instead of having their values cached.
   */
  @Override
  public MonthOrdersModel get() {
    return MembersInjectors.injectMembers(
        monthOrdersModelMembersInjector,
        new MonthOrdersModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<MonthOrdersModel> create(
      MembersInjector<MonthOrdersModel> monthOrdersModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MonthOrdersModel_Factory(
        monthOrdersModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
