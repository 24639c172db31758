/*
 * Dagger member injector for RegActivity: injectMembers fills the mPresenter field that
 * BaseActivity declares by passing the RegPresenter provider to the base class's injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.RegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegActivity_MembersInjector implements MembersInjector<RegActivity> {
  /**
   * Set once by the constructor or create and kept for the injector's lifetime.
   */
  private final Provider<RegPresenter> mPresenterProvider;

  public RegActivity_MembersInjector(Provider<RegPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegActivity> create(Provider<RegPresenter> mPresenterProvider) {
    return new RegActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegActivity instance) {
    // A null target is rejected with an explicit exception before injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
