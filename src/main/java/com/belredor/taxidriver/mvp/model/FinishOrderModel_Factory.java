/*
 * Builds FinishOrderModel objects for Dagger. get() reads an IRepositoryManager, a Gson and an
 * Application from their providers, passes them to the FinishOrderModel constructor, then runs the
 * members injector on the result. create() is the static way to wire up the factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinishOrderModel_Factory implements Factory<FinishOrderModel> {
  /**
   * Runs on each new model only after its constructor has finished.
   */
  private final MembersInjector<FinishOrderModel> finishOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FinishOrderModel_Factory(
      MembersInjector<FinishOrderModel> finishOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.finishOrderModelMembersInjector = finishOrderModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FinishOrderModel get() {
    // The providers are read on each call, in constructor order, so every get() returns a newly
    // constructed and injected model.
    return MembersInjectors.injectMembers(
        finishOrderModelMembersInjector,
        new FinishOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Only forwards its four arguments to the constructor and does not check them for null.
   */
  public static Factory<FinishOrderModel> create(
      MembersInjector<FinishOrderModel> finishOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FinishOrderModel_Factory(
        finishOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
