/*
 * Creates InvitationModel objects for Dagger in two stages. get() first constructs the model from
 * the repository-manager, Gson and Application providers. It then hands the new model to the
 * members injector so any remaining injected members are filled in. Because only providers are
 * stored, each get() call returns a fresh InvitationModel. The static create() simply forwards its
 * arguments to the constructor.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitationModel_Factory implements Factory<InvitationModel> {
  private final MembersInjector<InvitationModel> invitationModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InvitationModel_Factory(
      MembersInjector<InvitationModel> invitationModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.invitationModelMembersInjector = invitationModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new instance is made on every call. Whatever the providers return is passed straight into
   * InvitationModel's constructor, in its parameter order. Injection of members happens only after
   * that constructor has finished.
   */
  @Override
  public InvitationModel get() {
    return MembersInjectors.injectMembers(
        invitationModelMembersInjector,
        new InvitationModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<InvitationModel> create(
      MembersInjector<InvitationModel> invitationModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvitationModel_Factory(
        invitationModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
