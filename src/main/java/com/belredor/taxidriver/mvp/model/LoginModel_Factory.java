/*
 * Dagger factory for LoginModel. get() constructs the model from three providers (repository
 * manager, Gson, Application) and then passes it through the members injector. The result is a
 * fully injected LoginModel on every call, never a shared one. create() is a static shortcut that
 * builds the factory from the same four arguments.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final MembersInjector<LoginModel> loginModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginModel_Factory(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.loginModelMembersInjector = loginModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The order matters: the model is constructed before its other members are injected. Anything
   * injected that way is unavailable inside LoginModel's constructor.
   */
  @Override
  public LoginModel get() {
    return MembersInjectors.injectMembers(
        loginModelMembersInjector,
        new LoginModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<LoginModel> create(
      MembersInjector<LoginModel> loginModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModel_Factory(
        loginModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
