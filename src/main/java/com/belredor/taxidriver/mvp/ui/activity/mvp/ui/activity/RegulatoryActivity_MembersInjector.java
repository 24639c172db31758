/*
 * Gives a RegulatoryActivity its presenter. The Provider passed to the constructor or to create is
 * kept, and injectMembers passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.RegulatoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegulatoryActivity_MembersInjector implements MembersInjector<RegulatoryActivity> {
  private final Provider<RegulatoryPresenter> mPresenterProvider;

  public RegulatoryActivity_MembersInjector(Provider<RegulatoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegulatoryActivity> create(
      Provider<RegulatoryPresenter> mPresenterProvider) {
    // Static factory that returns the same injector the constructor would build.
    return new RegulatoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegulatoryActivity instance) {
    // A null activity throws NullPointerException at once, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
