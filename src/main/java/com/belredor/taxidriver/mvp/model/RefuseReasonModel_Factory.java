/*
 * Supplies RefuseReasonModel objects on demand. For each request it resolves the repository
 * manager, Gson and Application providers, constructs the model from those values and applies the
 * members injector before returning the finished model.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefuseReasonModel_Factory implements Factory<RefuseReasonModel> {
  private final MembersInjector<RefuseReasonModel> refuseReasonModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Records the members injector and providers; nothing is resolved during construction.
   */
  public RefuseReasonModel_Factory(
      MembersInjector<RefuseReasonModel> refuseReasonModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.refuseReasonModelMembersInjector = refuseReasonModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RefuseReasonModel get() {
    // Runs constructor injection with freshly provided values, then member injection on the same
    // object; a new instance comes back on every call.
    return MembersInjectors.injectMembers(
        refuseReasonModelMembersInjector,
        new RefuseReasonModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Wraps the constructor so callers can obtain a factory from a static call with identical
   * arguments.
   */
  public static Factory<RefuseReasonModel> create(
      MembersInjector<RefuseReasonModel> refuseReasonModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RefuseReasonModel_Factory(
        refuseReasonModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
