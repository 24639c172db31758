/*
 * Builds SplashModel instances for Dagger. get() resolves the three providers in turn, passes
 * their values to the SplashModel constructor, and finishes the object with member injection
 * before returning it. The factory itself holds only the providers and injector, so every call
 * creates a new model.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  /**
   * Applied to every instance returned by get(), after the constructor has run.
   */
  private final MembersInjector<SplashModel> splashModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModel_Factory(
      MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.splashModelMembersInjector = splashModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    return MembersInjectors.injectMembers(
        splashModelMembersInjector,
        new SplashModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the parameter order injector,
   * repository manager, Gson, Application.
   */
  public static Factory<SplashModel> create(
      MembersInjector<SplashModel> splashModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashModel_Factory(
        splashModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
