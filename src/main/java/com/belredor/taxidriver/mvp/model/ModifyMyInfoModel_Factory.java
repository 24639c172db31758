/*
 * Dagger factory for ModifyMyInfoModel. get() creates the model by passing the repository manager,
 * Gson and Application from their providers into its constructor. It then completes the object
 * with the members injector. Since the factory holds only providers and an injector, repeated
 * get() calls give distinct models rather than one shared instance. create() is the static way to
 * assemble the factory from those four pieces.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyMyInfoModel_Factory implements Factory<ModifyMyInfoModel> {
  private final MembersInjector<ModifyMyInfoModel> modifyMyInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModifyMyInfoModel_Factory(
      MembersInjector<ModifyMyInfoModel> modifyMyInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modifyMyInfoModelMembersInjector = modifyMyInfoModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider values are taken fresh on each call, in the constructor's parameter order. Members
   * injection runs only after the constructor returns, so the constructor cannot rely on injected
   * members.
   */
  @Override
  public ModifyMyInfoModel get() {
    return MembersInjectors.injectMembers(
        modifyMyInfoModelMembersInjector,
        new ModifyMyInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ModifyMyInfoModel> create(
      MembersInjector<ModifyMyInfoModel> modifyMyInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyMyInfoModel_Factory(
        modifyMyInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
