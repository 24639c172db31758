/*
 * Dagger members injector that supplies MonthOrdersActivity with its presenter. It keeps the
 * presenter provider and hands the field assignment to the base activity's injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.MonthOrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class MonthOrdersActivity_MembersInjector
    implements MembersInjector<MonthOrdersActivity> {
  private final Provider<MonthOrdersPresenter> mPresenterProvider;

  public MonthOrdersActivity_MembersInjector(
      Provider<MonthOrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonthOrdersActivity> create(
      Provider<MonthOrdersPresenter> mPresenterProvider) {
    return new MonthOrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonthOrdersActivity instance) {
    // A null target is rejected with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
