/*
 * Produces PersonalModel objects: each get() call asks the three providers for a repository
 * manager, a Gson and an Application, builds a new model from them, then applies the members
 * injector to that model.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalModel_Factory implements Factory<PersonalModel> {
  private final MembersInjector<PersonalModel> personalModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the collaborators untouched; none of the providers is invoked during construction.
   */
  public PersonalModel_Factory(
      MembersInjector<PersonalModel> personalModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.personalModelMembersInjector = personalModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonalModel get() {
    // Constructor injection comes first and member injection second, and a brand-new PersonalModel
    // results from each call because this class keeps no instance.
    return MembersInjectors.injectMembers(
        personalModelMembersInjector,
        new PersonalModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly with the same arguments in the same order.
   */
  public static Factory<PersonalModel> create(
      MembersInjector<PersonalModel> personalModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonalModel_Factory(
        personalModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
