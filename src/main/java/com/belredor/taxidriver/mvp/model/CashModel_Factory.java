/*
 * Creates CashModel for the injection graph; each get builds a new model from three provided
 * values and then completes it with the members injector.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CashModel_Factory implements Factory<CashModel> {
  private final MembersInjector<CashModel> cashModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers rather than their values, so nothing is fetched until a model is
   * requested.
   */
  public CashModel_Factory(
      MembersInjector<CashModel> cashModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.cashModelMembersInjector = cashModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor receives repository manager, Gson and Application in that order; member
   * injection then runs on the constructed object.
   */
  @Override
  public CashModel get() {
    return MembersInjectors.injectMembers(
        cashModelMembersInjector,
        new CashModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static factory method for component code; it resolves no dependency itself.
   */
  public static Factory<CashModel> create(
      MembersInjector<CashModel> cashModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CashModel_Factory(
        cashModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
