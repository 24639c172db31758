/*
 * Dagger members injector for SameCityOrderActivity: it keeps a provider of SameCityOrderPresenter
 * and, when an activity is injected, passes that provider to the base activity's injector so the
 * presenter field gets filled. The static create method and the constructor yield equivalent
 * instances.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.SameCityOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SameCityOrderActivity_MembersInjector implements MembersInjector<SameCityOrderActivity> {
  private final Provider<SameCityOrderPresenter> mPresenterProvider;

  public SameCityOrderActivity_MembersInjector(Provider<SameCityOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SameCityOrderActivity> create(
      Provider<SameCityOrderPresenter> mPresenterProvider) {
    return new SameCityOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SameCityOrderActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
