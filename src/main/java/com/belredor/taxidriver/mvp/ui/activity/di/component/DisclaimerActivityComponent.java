/*
 * Declares the activity-scoped injector for DisclaimerActivityActivity, combining
 * DisclaimerActivityModule with services exported by AppComponent; inject fills the activity's
 * injected fields.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.di.module.DisclaimerActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity;

import dagger.Component;

/**
 * 放弃免责声明 dagger
 */
@ActivityScope
@Component(modules = DisclaimerActivityModule.class, dependencies = AppComponent.class)
public interface DisclaimerActivityComponent {
	void inject(DisclaimerActivityActivity disclaimerActivityActivity);
}
