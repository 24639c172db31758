/*
 * Dagger factory that builds IntegralModel instances. get() takes the repository manager, Gson and
 * Application from their providers, passes them to the constructor, and then runs the members
 * injector over the new object before returning it. The factory holds providers rather than a
 * model, so every get() call produces a separate IntegralModel. create() only wraps its four
 * arguments in a new factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegralModel_Factory implements Factory<IntegralModel> {
  private final MembersInjector<IntegralModel> integralModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IntegralModel_Factory(
      MembersInjector<IntegralModel> integralModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integralModelMembersInjector = integralModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Constructor injection happens first and field or method injection second. Code in the
   * IntegralModel constructor therefore cannot see members set by the injector. The providers are
   * queried on each call, in constructor-argument order.
   */
  @Override
  public IntegralModel get() {
    return MembersInjectors.injectMembers(
        integralModelMembersInjector,
        new IntegralModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<IntegralModel> create(
      MembersInjector<IntegralModel> integralModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IntegralModel_Factory(
        integralModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
