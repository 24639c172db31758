/*
 * Supplies PaySuccessModel objects on demand: on each get() it resolves the repository manager,
 * Gson and Application providers, builds a model from them and passes it through the members
 * injector before returning it.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaySuccessModel_Factory implements Factory<PaySuccessModel> {
  private final MembersInjector<PaySuccessModel> paySuccessModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Just records the injector and providers; resolution is deferred until get(), so building this
   * factory has no side effects.
   */
  public PaySuccessModel_Factory(
      MembersInjector<PaySuccessModel> paySuccessModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.paySuccessModelMembersInjector = paySuccessModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaySuccessModel get() {
    // Provider values are taken at this moment, so each returned model sees whatever the providers
    // yield now; no instance is kept between calls.
    return MembersInjectors.injectMembers(
        paySuccessModelMembersInjector,
        new PaySuccessModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static shortcut that passes its four arguments straight into the constructor.
   */
  public static Factory<PaySuccessModel> create(
      MembersInjector<PaySuccessModel> paySuccessModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PaySuccessModel_Factory(
        paySuccessModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
