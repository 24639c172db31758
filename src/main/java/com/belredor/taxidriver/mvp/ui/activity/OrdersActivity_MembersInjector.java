/*
 * Supplies the presenter to an OrdersActivity when its component injects it. The constructor and
 * create store nothing but the provider. injectMembers rejects a null activity and then delegates
 * to the base activity's injector, which fills mPresenter; nothing else is injected.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.OrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  /**
   * Stored as given; no presenter is requested at construction.
   */
  private final Provider<OrdersPresenter> mPresenterProvider;

  public OrdersActivity_MembersInjector(Provider<OrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<OrdersPresenter> mPresenterProvider) {
    return new OrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // A null target fails here with a NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
