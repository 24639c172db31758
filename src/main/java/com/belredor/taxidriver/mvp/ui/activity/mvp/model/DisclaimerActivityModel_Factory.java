/*
 * Dagger factory for DisclaimerActivityModel. Each get pulls a repository manager, Gson and
 * Application from its providers, calls the model's three-argument constructor, and then runs the
 * members injector on the new object before returning it. Nothing is cached, so every call yields
 * a new model.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DisclaimerActivityModel_Factory implements Factory<DisclaimerActivityModel> {
  private final MembersInjector<DisclaimerActivityModel> disclaimerActivityModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DisclaimerActivityModel_Factory(
      MembersInjector<DisclaimerActivityModel> disclaimerActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.disclaimerActivityModelMembersInjector = disclaimerActivityModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisclaimerActivityModel get() {
    // Construction comes first so the injector has an instance to fill. Java evaluates the
    // provider calls left to right, in constructor-argument order.
    return MembersInjectors.injectMembers(
        disclaimerActivityModelMembersInjector,
        new DisclaimerActivityModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four dependencies in the
   * same order.
   */
  public static Factory<DisclaimerActivityModel> create(
      MembersInjector<DisclaimerActivityModel> disclaimerActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DisclaimerActivityModel_Factory(
        disclaimerActivityModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
