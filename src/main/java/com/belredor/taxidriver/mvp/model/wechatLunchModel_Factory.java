/*
 * Creates wechatLunchModel instances for Dagger by building each one from three providers and then
 * running a members injector on it. The providers are stored at construction and read on every get
 * call, so each call builds a new model.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class wechatLunchModel_Factory implements Factory<wechatLunchModel> {
  /**
   * Runs on each new instance after its constructor returns.
   */
  private final MembersInjector<wechatLunchModel> wechatLunchModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public wechatLunchModel_Factory(
      MembersInjector<wechatLunchModel> wechatLunchModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.wechatLunchModelMembersInjector = wechatLunchModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public wechatLunchModel get() {
    // Provider values are passed in the constructor's parameter order: repository manager, Gson,
    // then application. Whether they are the same object across calls depends on each provider.
    return MembersInjectors.injectMembers(
        wechatLunchModelMembersInjector,
        new wechatLunchModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * A static entry point that only wraps the constructor and keeps the same argument order.
   */
  public static Factory<wechatLunchModel> create(
      MembersInjector<wechatLunchModel> wechatLunchModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new wechatLunchModel_Factory(wechatLunchModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
