/*
 * Builds HistoryDetailModel objects for Dagger. get() reads an IRepositoryManager, a Gson and an
 * Application from the stored providers, constructs the model with them, and runs the members
 * injector on it before returning. create() is the static factory method that wires the four
 * dependencies.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryDetailModel_Factory implements Factory<HistoryDetailModel> {
  /**
   * Runs after construction, so member injection never sees a model without its repository
   * manager.
   */
  private final MembersInjector<HistoryDetailModel> historyDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HistoryDetailModel_Factory(
      MembersInjector<HistoryDetailModel> historyDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.historyDetailModelMembersInjector = historyDetailModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryDetailModel get() {
    // Each get() reads the providers again and returns a separate, fully injected
    // HistoryDetailModel.
    return MembersInjectors.injectMembers(
        historyDetailModelMembersInjector,
        new HistoryDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Stores the four arguments as given, in constructor order.
   */
  public static Factory<HistoryDetailModel> create(
      MembersInjector<HistoryDetailModel> historyDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HistoryDetailModel_Factory(
        historyDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
