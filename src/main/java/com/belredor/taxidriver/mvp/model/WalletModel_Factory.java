/*
 * Creates WalletModel instances. get() resolves the repository manager, Gson and Application
 * providers, calls the WalletModel constructor with those values, and runs member injection on the
 * result before returning it. The factory stores only its four collaborators, so each get() call
 * returns a distinct model.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletModel_Factory implements Factory<WalletModel> {
  /**
   * Invoked on the new model after its constructor, in the same get() call that creates it.
   */
  private final MembersInjector<WalletModel> walletModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WalletModel_Factory(
      MembersInjector<WalletModel> walletModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.walletModelMembersInjector = walletModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletModel get() {
    return MembersInjectors.injectMembers(
        walletModelMembersInjector,
        new WalletModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<WalletModel> create(
      MembersInjector<WalletModel> walletModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Arguments pass straight through to the constructor in the same order.
    return new WalletModel_Factory(
        walletModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
