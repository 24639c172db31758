/*
 * Dagger member injector for PersonalActivity: injectMembers fills the mPresenter field that
 * BaseActivity declares by passing this injector's PersonalPresenter provider to the base class's
 * injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.PersonalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  /**
   * Set once by the constructor or create and kept for the injector's lifetime.
   */
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersonalActivity_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersonalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    // A null target is rejected with an explicit exception before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
