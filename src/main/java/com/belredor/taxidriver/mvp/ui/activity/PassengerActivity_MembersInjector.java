/*
 * Supplies the presenter to a PassengerActivity when its component injects it. The constructor and
 * create keep only the provider. injectMembers refuses a null activity, then hands the provider to
 * the base activity's injector, which sets mPresenter; no other field is set.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.PassengerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengerActivity_MembersInjector implements MembersInjector<PassengerActivity> {
  /**
   * Held unchanged; neither constructor nor create asks it for a presenter.
   */
  private final Provider<PassengerPresenter> mPresenterProvider;

  public PassengerActivity_MembersInjector(Provider<PassengerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PassengerActivity> create(
      Provider<PassengerPresenter> mPresenterProvider) {
    return new PassengerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PassengerActivity instance) {
    // Stops a null target with a NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
