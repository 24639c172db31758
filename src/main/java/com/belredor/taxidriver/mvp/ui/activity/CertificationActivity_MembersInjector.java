/*
 * Supplies a CertificationActivity with its presenter. The constructor, or the create factory,
 * keeps a Provider of CertificationPresenter. injectMembers rejects a null activity and then
 * passes that provider to the BaseActivity injector, which assigns the inherited mPresenter field.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<CertificationPresenter> mPresenterProvider;

  public CertificationActivity_MembersInjector(
      Provider<CertificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationActivity> create(
      Provider<CertificationPresenter> mPresenterProvider) {
    return new CertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so its injector does the assignment rather than
    // this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
