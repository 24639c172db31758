/*
 * Supplies UserBreakReasonActivityModel objects. The constructor or create keeps one members
 * injector and three providers, and nothing else. Each get() asks every provider for a value,
 * constructs the model with repository manager, Gson and Application in that order, then lets the
 * members injector complete it. Since no built model is stored, repeated get() calls return
 * separate instances, and any sharing has to come from whatever wraps this factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserBreakReasonActivityModel_Factory
    implements Factory<UserBreakReasonActivityModel> {
  /**
   * Handles member injection for each new model and returns the same object, which get() then
   * hands back unchanged.
   */
  private final MembersInjector<UserBreakReasonActivityModel>
      userBreakReasonActivityModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserBreakReasonActivityModel_Factory(
      MembersInjector<UserBreakReasonActivityModel> userBreakReasonActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.userBreakReasonActivityModelMembersInjector = userBreakReasonActivityModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserBreakReasonActivityModel get() {
    return MembersInjectors.injectMembers(
        userBreakReasonActivityModelMembersInjector,
        new UserBreakReasonActivityModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Same as calling the constructor directly; the four arguments are stored without any checks, so
   * a null provider only fails later when get() runs.
   */
  public static Factory<UserBreakReasonActivityModel> create(
      MembersInjector<UserBreakReasonActivityModel> userBreakReasonActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserBreakReasonActivityModel_Factory(
        userBreakReasonActivityModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
