/*
 * Dagger factory for RegulatoryModel, built the same way as the other model factories. Each get
 * takes one instance from each of the three providers, passes them to RegulatoryModel's
 * constructor, runs members injection on the result, and returns it. No instance is stored, so
 * repeated calls produce separate models.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegulatoryModel_Factory implements Factory<RegulatoryModel> {
  private final MembersInjector<RegulatoryModel> regulatoryModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegulatoryModel_Factory(
      MembersInjector<RegulatoryModel> regulatoryModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.regulatoryModelMembersInjector = regulatoryModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegulatoryModel get() {
    // The constructor runs first and the injector then works on that object. The three provider
    // calls run left to right, matching the constructor's parameter order.
    return MembersInjectors.injectMembers(
        regulatoryModelMembersInjector,
        new RegulatoryModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creation method that forwards the members injector and three providers to the
   * constructor.
   */
  public static Factory<RegulatoryModel> create(
      MembersInjector<RegulatoryModel> regulatoryModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegulatoryModel_Factory(
        regulatoryModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
