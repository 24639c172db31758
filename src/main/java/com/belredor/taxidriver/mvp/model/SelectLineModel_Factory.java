/*
 * Creates SelectLineModel objects on request. The providers are stored once, and each get()
 * resolves them freshly, builds a new SelectLineModel, and runs the members injector on it before
 * handing it back. Because the factory keeps no instance, two get() calls return two distinct
 * models. The static create and the public constructor are interchangeable ways to build the
 * factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectLineModel_Factory implements Factory<SelectLineModel> {
  /**
   * Runs second in get(), after construction, so member injection can rely on the constructor's
   * fields already being assigned.
   */
  private final MembersInjector<SelectLineModel> selectLineModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectLineModel_Factory(
      MembersInjector<SelectLineModel> selectLineModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.selectLineModelMembersInjector = selectLineModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectLineModel get() {
    return MembersInjectors.injectMembers(
        selectLineModelMembersInjector,
        new SelectLineModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SelectLineModel> create(
      MembersInjector<SelectLineModel> selectLineModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectLineModel_Factory(
        selectLineModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
