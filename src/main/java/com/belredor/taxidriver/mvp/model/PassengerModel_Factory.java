/*
 * Creates PassengerModel objects by taking the repository manager, Gson and Application from their
 * providers, constructing the model with them and running the members injector on the result.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PassengerModel_Factory implements Factory<PassengerModel> {
  private final MembersInjector<PassengerModel> passengerModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the members injector and the three providers exactly as given, without calling any of
   * them.
   */
  public PassengerModel_Factory(
      MembersInjector<PassengerModel> passengerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.passengerModelMembersInjector = passengerModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PassengerModel get() {
    // The model is constructed with fresh provider values before member injection runs, so
    // injected members can rely on the constructor having completed. A new instance comes back on
    // every call.
    return MembersInjectors.injectMembers(
        passengerModelMembersInjector,
        new PassengerModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Convenience factory method equal to calling the constructor with the same four arguments.
   */
  public static Factory<PassengerModel> create(
      MembersInjector<PassengerModel> passengerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PassengerModel_Factory(
        passengerModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
