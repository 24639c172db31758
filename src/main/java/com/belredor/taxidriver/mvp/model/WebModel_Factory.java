/*
 * Provides WebModel objects. The constructor and static create record the members injector and the
 * three providers. get() then builds a WebModel from the providers' current values and completes
 * it with member injection. No instance is kept between calls, so scoping, if any, is applied
 * outside this class.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebModel_Factory implements Factory<WebModel> {
  /**
   * Finishes each WebModel after construction; get() returns whatever this injection step returns.
   */
  private final MembersInjector<WebModel> webModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebModel_Factory(
      MembersInjector<WebModel> webModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.webModelMembersInjector = webModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebModel get() {
    return MembersInjectors.injectMembers(
        webModelMembersInjector,
        new WebModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<WebModel> create(
      MembersInjector<WebModel> webModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebModel_Factory(
        webModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
