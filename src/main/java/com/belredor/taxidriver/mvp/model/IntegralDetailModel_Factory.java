/*
 * Builds IntegralDetailModel objects for Dagger. Each get() reads the repository manager, Gson and
 * Application providers, constructs a new model, and runs the members injector on it before
 * returning. create() wraps the constructor as a static method taking the same four dependencies.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegralDetailModel_Factory implements Factory<IntegralDetailModel> {
  /**
   * Applied after construction, so member injection works on a fully built model.
   */
  private final MembersInjector<IntegralDetailModel> integralDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IntegralDetailModel_Factory(
      MembersInjector<IntegralDetailModel> integralDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integralDetailModelMembersInjector = integralDetailModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegralDetailModel get() {
    // The providers are read in the constructor's argument order: repository manager, Gson, then
    // Application.
    return MembersInjectors.injectMembers(
        integralDetailModelMembersInjector,
        new IntegralDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Stores the arguments as given, in constructor order, without checking them.
   */
  public static Factory<IntegralDetailModel> create(
      MembersInjector<IntegralDetailModel> integralDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IntegralDetailModel_Factory(
        integralDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
