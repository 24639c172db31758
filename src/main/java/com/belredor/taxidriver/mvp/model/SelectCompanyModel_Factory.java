/*
 * Supplies SelectCompanyModel objects by combining constructor injection with member injection.
 * The three providers feed the constructor arguments in the order repository manager, Gson,
 * Application. The stored MembersInjector then finishes the instance, and get() returns it. create
 * is a static shortcut to the constructor that keeps the same argument order, and a new model is
 * built on every get() call.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCompanyModel_Factory implements Factory<SelectCompanyModel> {
  /**
   * Receives each freshly constructed model in get(), so it must accept an instance whose
   * constructor has already set the repository manager, Gson and Application.
   */
  private final MembersInjector<SelectCompanyModel> selectCompanyModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectCompanyModel_Factory(
      MembersInjector<SelectCompanyModel> selectCompanyModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.selectCompanyModelMembersInjector = selectCompanyModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectCompanyModel get() {
    return MembersInjectors.injectMembers(
        selectCompanyModelMembersInjector,
        new SelectCompanyModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SelectCompanyModel> create(
      MembersInjector<SelectCompanyModel> selectCompanyModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectCompanyModel_Factory(
        selectCompanyModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
