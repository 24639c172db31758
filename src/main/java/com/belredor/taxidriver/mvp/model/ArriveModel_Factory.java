/*
 * Supplies ArriveModel objects to the injection graph. Each get builds a new model from the
 * current repository manager, Gson and Application providers and hands it to the members injector
 * before returning it.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArriveModel_Factory implements Factory<ArriveModel> {
  private final MembersInjector<ArriveModel> arriveModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the four arguments as final fields, so one factory always builds from the same
   * providers.
   */
  public ArriveModel_Factory(
      MembersInjector<ArriveModel> arriveModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.arriveModelMembersInjector = arriveModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Member injection runs after the constructor, so the model's injected fields are not yet set
   * inside its constructor.
   */
  @Override
  public ArriveModel get() {
    return MembersInjectors.injectMembers(
        arriveModelMembersInjector,
        new ArriveModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static builder used by component code; equivalent to calling the constructor.
   */
  public static Factory<ArriveModel> create(
      MembersInjector<ArriveModel> arriveModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ArriveModel_Factory(
        arriveModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
