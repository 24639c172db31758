/*
 * Builds ChoosePayModel objects for Dagger. get() takes an IRepositoryManager, a Gson and an
 * Application from the three providers, passes them to the ChoosePayModel constructor, then runs
 * the members injector on the new object before returning it. Each get() call makes a new model,
 * and create() is the static entry point that wires the four dependencies into a factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoosePayModel_Factory implements Factory<ChoosePayModel> {
  /**
   * The members injector runs after construction, so any field or method injection on
   * ChoosePayModel sees a fully built object.
   */
  private final MembersInjector<ChoosePayModel> choosePayModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChoosePayModel_Factory(
      MembersInjector<ChoosePayModel> choosePayModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.choosePayModelMembersInjector = choosePayModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChoosePayModel get() {
    // The providers are read in the constructor's argument order, and
    // MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        choosePayModelMembersInjector,
        new ChoosePayModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ChoosePayModel> create(
      MembersInjector<ChoosePayModel> choosePayModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChoosePayModel_Factory(
        choosePayModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
