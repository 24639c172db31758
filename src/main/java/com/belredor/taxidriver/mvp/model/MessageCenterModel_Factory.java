/*
 * Dagger factory producing MessageCenterModel. Each get() call asks the repository-manager, Gson
 * and Application providers for values and builds a new model from them. It then runs the members
 * injector on that model so any injected members are set before the caller receives it. The
 * factory stores only providers and an injector, never a model. create() constructs the factory
 * from those same four dependencies.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageCenterModel_Factory implements Factory<MessageCenterModel> {
  private final MembersInjector<MessageCenterModel> messageCenterModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageCenterModel_Factory(
      MembersInjector<MessageCenterModel> messageCenterModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.messageCenterModelMembersInjector = messageCenterModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Two-step assembly: construction with the three provider values first, member injection second.
   * The constructor therefore runs before any injected members are in place.
   */
  @Override
  public MessageCenterModel get() {
    return MembersInjectors.injectMembers(
        messageCenterModelMembersInjector,
        new MessageCenterModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<MessageCenterModel> create(
      MembersInjector<MessageCenterModel> messageCenterModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageCenterModel_Factory(
        messageCenterModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
