package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for AccountFlowModel. create keeps the members injector and the providers for
 * IRepositoryManager, Gson and Application, and get combines them into a new model on each call.
 * No instance is cached here, so any sharing comes from the scope of whatever calls get.
 */
public final class AccountFlowModel_Factory implements Factory<AccountFlowModel> {
  private final MembersInjector<AccountFlowModel> accountFlowModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AccountFlowModel_Factory(
      MembersInjector<AccountFlowModel> accountFlowModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.accountFlowModelMembersInjector = accountFlowModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads each provider once per call and passes the values to the constructor in repository,
   * Gson, Application order. The members injector then finishes the object before it is returned.
   */
  @Override
  public AccountFlowModel get() {
    return MembersInjectors.injectMembers(
        accountFlowModelMembersInjector,
        new AccountFlowModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Nothing is resolved here; the providers are called only when get runs.
   */
  public static Factory<AccountFlowModel> create(
      MembersInjector<AccountFlowModel> accountFlowModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AccountFlowModel_Factory(
        accountFlowModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
