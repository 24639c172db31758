/*
 * Produces SettingActivityModel instances by reading the repository manager, Gson and Application
 * providers in get(), calling the model's constructor with them, and passing the result through
 * the members injector. The constructor and the static create both just store these four
 * collaborators. No instance is cached, so every get() call builds and injects a fresh model.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingActivityModel_Factory implements Factory<SettingActivityModel> {
  /**
   * Completes each model after construction inside get(); its return value, which is the same
   * model it was given, is what callers receive.
   */
  private final MembersInjector<SettingActivityModel> settingActivityModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingActivityModel_Factory(
      MembersInjector<SettingActivityModel> settingActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.settingActivityModelMembersInjector = settingActivityModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingActivityModel get() {
    return MembersInjectors.injectMembers(
        settingActivityModelMembersInjector,
        new SettingActivityModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SettingActivityModel> create(
      MembersInjector<SettingActivityModel> settingActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingActivityModel_Factory(
        settingActivityModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
