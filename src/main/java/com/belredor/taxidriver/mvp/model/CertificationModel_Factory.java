/*
 * Dagger factory for CertificationModel. create records the members injector and three providers,
 * and get assembles a new model from them on each call, so this class holds no model instance of
 * its own.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationModel_Factory implements Factory<CertificationModel> {
  private final MembersInjector<CertificationModel> certificationModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only references are stored; a provider is first called when get runs.
   */
  public CertificationModel_Factory(
      MembersInjector<CertificationModel> certificationModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.certificationModelMembersInjector = certificationModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are read in repository manager, Gson, Application order for the constructor. The
   * members injector then completes that same object before it is returned.
   */
  @Override
  public CertificationModel get() {
    return MembersInjectors.injectMembers(
        certificationModelMembersInjector,
        new CertificationModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor, typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<CertificationModel> create(
      MembersInjector<CertificationModel> certificationModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CertificationModel_Factory(
        certificationModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
