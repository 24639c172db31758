/*
 * Builds ForgetPasswordModel objects for Dagger. The constructor stores a members injector and
 * three providers. get() uses the provider values to construct a new model and then passes it
 * through the injector. create() is a static alias for the constructor.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordModel_Factory implements Factory<ForgetPasswordModel> {
  /**
   * Runs on the model after construction, so any injected members are set after the constructor's
   * own fields.
   */
  private final MembersInjector<ForgetPasswordModel> forgetPasswordModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForgetPasswordModel_Factory(
      MembersInjector<ForgetPasswordModel> forgetPasswordModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.forgetPasswordModelMembersInjector = forgetPasswordModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgetPasswordModel get() {
    // The providers are read in the order the ForgetPasswordModel constructor expects: repository
    // manager, Gson, then Application.
    return MembersInjectors.injectMembers(
        forgetPasswordModelMembersInjector,
        new ForgetPasswordModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Arguments must come in the same order as the constructor's; nothing is checked here.
   */
  public static Factory<ForgetPasswordModel> create(
      MembersInjector<ForgetPasswordModel> forgetPasswordModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForgetPasswordModel_Factory(
        forgetPasswordModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
