/*
 * Builds AboutUsModel instances for dependency injection. The static create stores three providers
 * and a members injector. Each get call pulls a repository manager, a Gson and an Application from
 * the providers, constructs the model, and then runs the members injector on it.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutUsModel_Factory implements Factory<AboutUsModel> {
  private final MembersInjector<AboutUsModel> aboutUsModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutUsModel_Factory(
      MembersInjector<AboutUsModel> aboutUsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.aboutUsModelMembersInjector = aboutUsModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Constructor injection happens first, so the three constructor arguments are in place before
   * any field or method injection the injector performs.
   */
  @Override
  public AboutUsModel get() {
    return MembersInjectors.injectMembers(
        aboutUsModelMembersInjector,
        new AboutUsModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point for component code; it only wraps the four arguments and calls no provider
   * until get runs.
   */
  public static Factory<AboutUsModel> create(
      MembersInjector<AboutUsModel> aboutUsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutUsModel_Factory(
        aboutUsModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
