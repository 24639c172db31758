/*
 * Dagger members injector for SelectLineActivity: it keeps a provider of SelectLinePresenter and,
 * on injection, passes that provider to the base activity's injector so the presenter field gets
 * filled. The static create method and the constructor yield equivalent instances.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.SelectLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLineActivity_MembersInjector implements MembersInjector<SelectLineActivity> {
  private final Provider<SelectLinePresenter> mPresenterProvider;

  public SelectLineActivity_MembersInjector(Provider<SelectLinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectLineActivity> create(
      Provider<SelectLinePresenter> mPresenterProvider) {
    return new SelectLineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLineActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
