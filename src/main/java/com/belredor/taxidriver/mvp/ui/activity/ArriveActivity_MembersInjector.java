/*
 * Injects the presenter into the arrive screen: injectMembers throws NullPointerException for a
 * null instance and otherwise passes the provider to the base activity injector, which sets the
 * presenter field. create wraps a provider in a new injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.ArrivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArriveActivity_MembersInjector implements MembersInjector<ArriveActivity> {
  private final Provider<ArrivePresenter> mPresenterProvider;

  public ArriveActivity_MembersInjector(
      Provider<ArrivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArriveActivity> create(
      Provider<ArrivePresenter> mPresenterProvider) {
      return new ArriveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArriveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
