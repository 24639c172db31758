/*
 * Supplies OrderDetailModel instances to Dagger. get() builds a model from the repository-manager,
 * Gson and Application providers and then applies the members injector to it before returning. The
 * factory holds providers and an injector but no model, so each get() call creates a separate
 * OrderDetailModel. The static create() just wraps the four dependencies in a new factory.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final MembersInjector<OrderDetailModel> orderDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderDetailModel_Factory(
      MembersInjector<OrderDetailModel> orderDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.orderDetailModelMembersInjector = orderDetailModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The three provider values are passed to OrderDetailModel's constructor in parameter order.
   * Member injection follows only after the object exists, so the constructor cannot use injected
   * members.
   */
  @Override
  public OrderDetailModel get() {
    return MembersInjectors.injectMembers(
        orderDetailModelMembersInjector,
        new OrderDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<OrderDetailModel> create(
      MembersInjector<OrderDetailModel> orderDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderDetailModel_Factory(
        orderDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
