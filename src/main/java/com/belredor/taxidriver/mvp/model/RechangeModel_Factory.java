/*
 * Makes RechangeModel objects: each get() pulls a repository manager, a Gson and an Application
 * from their providers, constructs the model with them and runs the members injector over it
 * before returning.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechangeModel_Factory implements Factory<RechangeModel> {
  private final MembersInjector<RechangeModel> rechangeModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only assigns the four fields; providers are not touched until a model is requested.
   */
  public RechangeModel_Factory(
      MembersInjector<RechangeModel> rechangeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.rechangeModelMembersInjector = rechangeModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechangeModel get() {
    // Nothing is cached, so two get() calls yield two separate RechangeModel instances, each built
    // from its own provider lookups.
    return MembersInjectors.injectMembers(
        rechangeModelMembersInjector,
        new RechangeModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static helper with the same arguments and result as the constructor.
   */
  public static Factory<RechangeModel> create(
      MembersInjector<RechangeModel> rechangeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RechangeModel_Factory(
        rechangeModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
