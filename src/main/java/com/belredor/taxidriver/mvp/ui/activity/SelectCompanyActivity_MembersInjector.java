/*
 * Dagger members injector for SelectCompanyActivity: it keeps a provider of SelectCompanyPresenter
 * and, when an activity is injected, passes that provider to the base activity's injector so the
 * presenter field gets filled. The static create method and the constructor yield equivalent
 * instances.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.SelectCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCompanyActivity_MembersInjector implements MembersInjector<SelectCompanyActivity> {
  private final Provider<SelectCompanyPresenter> mPresenterProvider;

  public SelectCompanyActivity_MembersInjector(Provider<SelectCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCompanyActivity> create(
      Provider<SelectCompanyPresenter> mPresenterProvider) {
    return new SelectCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCompanyActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
