/*
 * Builds RegModel objects by resolving the repository manager, Gson and Application providers,
 * constructing the model with them and running the members injector on it.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegModel_Factory implements Factory<RegModel> {
  private final MembersInjector<RegModel> regModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the injector and providers without calling them.
   */
  public RegModel_Factory(
      MembersInjector<RegModel> regModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.regModelMembersInjector = regModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegModel get() {
    // A fresh RegModel is built on every call; its Application comes from the provider and is
    // later used to read the stored token.
    return MembersInjectors.injectMembers(
        regModelMembersInjector,
        new RegModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static factory method that forwards its arguments to the constructor.
   */
  public static Factory<RegModel> create(
      MembersInjector<RegModel> regModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegModel_Factory(
        regModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
