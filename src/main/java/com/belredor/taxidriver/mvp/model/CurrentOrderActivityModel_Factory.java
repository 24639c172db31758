/*
 * Builds CurrentOrderActivityModel objects for Dagger. It holds one provider for each constructor
 * argument plus a members injector. get() builds a new model from fresh provider values and then
 * runs the injector on it. create() is a static shortcut to the constructor with the same four
 * arguments.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrentOrderActivityModel_Factory implements Factory<CurrentOrderActivityModel> {
  /**
   * Runs after construction, so member injection never sees a half-built model.
   */
  private final MembersInjector<CurrentOrderActivityModel> currentOrderActivityModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CurrentOrderActivityModel_Factory(
      MembersInjector<CurrentOrderActivityModel> currentOrderActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.currentOrderActivityModelMembersInjector = currentOrderActivityModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CurrentOrderActivityModel get() {
    // Each call builds a separate instance; whether the same model is reused is decided outside
    // this factory, not here.
    return MembersInjectors.injectMembers(
        currentOrderActivityModelMembersInjector,
        new CurrentOrderActivityModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and stores them without
   * checking.
   */
  public static Factory<CurrentOrderActivityModel> create(
      MembersInjector<CurrentOrderActivityModel> currentOrderActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CurrentOrderActivityModel_Factory(
        currentOrderActivityModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
