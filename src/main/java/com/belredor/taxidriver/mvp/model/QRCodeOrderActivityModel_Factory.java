/*
 * Constructs QRCodeOrderActivityModel instances by resolving the repository manager, Gson and
 * Application providers, passing the values to the model's constructor and then letting the
 * members injector finish the object. A new model results from each get() call.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QRCodeOrderActivityModel_Factory implements Factory<QRCodeOrderActivityModel> {
  private final MembersInjector<QRCodeOrderActivityModel> qRCodeOrderActivityModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the injector and providers for later; the constructor calls none of them, so setup order
   * among providers does not matter here.
   */
  public QRCodeOrderActivityModel_Factory(
      MembersInjector<QRCodeOrderActivityModel> qRCodeOrderActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.qRCodeOrderActivityModelMembersInjector = qRCodeOrderActivityModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QRCodeOrderActivityModel get() {
    // The three provider calls happen in argument order: repository manager, then Gson, then
    // Application. Member injection runs only after the model is fully constructed.
    return MembersInjectors.injectMembers(
        qRCodeOrderActivityModelMembersInjector,
        new QRCodeOrderActivityModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creation method that simply forwards all four arguments to the constructor.
   */
  public static Factory<QRCodeOrderActivityModel> create(
      MembersInjector<QRCodeOrderActivityModel> qRCodeOrderActivityModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QRCodeOrderActivityModel_Factory(
        qRCodeOrderActivityModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
