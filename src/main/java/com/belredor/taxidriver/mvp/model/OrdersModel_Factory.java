/*
 * Builds OrdersModel instances on request by pulling one value from each of three providers
 * (repository manager, Gson, Application), passing them to the OrdersModel constructor and then
 * running the members injector on the new object before handing it back.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrdersModel_Factory implements Factory<OrdersModel> {
  private final MembersInjector<OrdersModel> ordersModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only keeps the four collaborators; no provider is called here, so nothing is resolved until
   * get() runs.
   */
  public OrdersModel_Factory(
      MembersInjector<OrdersModel> ordersModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.ordersModelMembersInjector = ordersModelMembersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrdersModel get() {
    // Every call constructs a fresh OrdersModel and pulls fresh provider values; this class caches
    // nothing, so any reuse has to come from whoever wraps the factory.
    return MembersInjectors.injectMembers(
        ordersModelMembersInjector,
        new OrdersModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<OrdersModel> create(
      MembersInjector<OrdersModel> ordersModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point that simply forwards its arguments to the constructor, in the same order.
    return new OrdersModel_Factory(
        ordersModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
