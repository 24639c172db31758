/*
 * Injection factory for CashDetailModel that defers all work to get. get builds the model from the
 * repository manager, Gson and Application providers and then applies member injection.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashDetailModel_Factory implements Factory<CashDetailModel> {
  private final MembersInjector<CashDetailModel> cashDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores its four inputs as final fields without checking them; a null provider would only fail
   * when get calls it.
   */
  public CashDetailModel_Factory(
      MembersInjector<CashDetailModel> cashDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.cashDetailModelMembersInjector = cashDetailModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Order matters: constructor arguments come first and member injection second, so the returned
   * model is fully set up, and each call yields a new instance.
   */
  @Override
  public CashDetailModel get() {
    return MembersInjectors.injectMembers(
        cashDetailModelMembersInjector,
        new CashDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<CashDetailModel> create(
      MembersInjector<CashDetailModel> cashDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CashDetailModel_Factory(
        cashDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
