/*
 * Produces BindBankCardModel for dependency injection by joining constructor injection with a
 * members injector. The factory holds no state other than the four references given to create.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindBankCardModel_Factory implements Factory<BindBankCardModel> {
  private final MembersInjector<BindBankCardModel> bindBankCardModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are stored, not their values, so a later get sees whatever each provider yields
   * at that time.
   */
  public BindBankCardModel_Factory(
      MembersInjector<BindBankCardModel> bindBankCardModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.bindBankCardModelMembersInjector = bindBankCardModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a separate BindBankCardModel: the three provider results go to the
   * constructor, then the injector fills any injected members of that new object.
   */
  @Override
  public BindBankCardModel get() {
    return MembersInjectors.injectMembers(
        bindBankCardModelMembersInjector,
        new BindBankCardModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Wraps the arguments without calling any provider, so no dependency is resolved until get runs.
   */
  public static Factory<BindBankCardModel> create(
      MembersInjector<BindBankCardModel> bindBankCardModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindBankCardModel_Factory(
        bindBankCardModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
