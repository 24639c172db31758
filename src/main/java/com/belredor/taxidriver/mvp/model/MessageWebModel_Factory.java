/*
 * Builds MessageWebModel objects for Dagger. get() fetches the repository manager, Gson and
 * Application from their providers and constructs the model with them. It then lets the members
 * injector complete injection on the new object. The factory keeps no instance of its own, so
 * every get() yields a separate MessageWebModel. The static create() just instantiates the factory
 * with the given injector and providers.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageWebModel_Factory implements Factory<MessageWebModel> {
  private final MembersInjector<MessageWebModel> messageWebModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageWebModel_Factory(
      MembersInjector<MessageWebModel> messageWebModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.messageWebModelMembersInjector = messageWebModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call queries all three providers and then injects members into the new model.
   * MessageWebModel's constructor therefore sees only its three arguments.
   */
  @Override
  public MessageWebModel get() {
    return MembersInjectors.injectMembers(
        messageWebModelMembersInjector,
        new MessageWebModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<MessageWebModel> create(
      MembersInjector<MessageWebModel> messageWebModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageWebModel_Factory(
        messageWebModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
