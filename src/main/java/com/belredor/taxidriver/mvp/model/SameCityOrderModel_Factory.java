/*
 * Builds SameCityOrderModel instances for Dagger. The constructor or the static create stores
 * three providers and a members injector. Each get() pulls a repository manager, Gson and
 * Application from the providers, constructs the model with them, then passes the model through
 * the members injector before returning it. Nothing is cached here, so every get() call yields a
 * new model, and any reuse depends on whoever holds this factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SameCityOrderModel_Factory implements Factory<SameCityOrderModel> {
  /**
   * Applied in get() only after the constructor returns, so anything it injects is not yet set
   * while the constructor body runs.
   */
  private final MembersInjector<SameCityOrderModel> sameCityOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SameCityOrderModel_Factory(
      MembersInjector<SameCityOrderModel> sameCityOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sameCityOrderModelMembersInjector = sameCityOrderModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SameCityOrderModel get() {
    return MembersInjectors.injectMembers(
        sameCityOrderModelMembersInjector,
        new SameCityOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SameCityOrderModel> create(
      MembersInjector<SameCityOrderModel> sameCityOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SameCityOrderModel_Factory(
        sameCityOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
