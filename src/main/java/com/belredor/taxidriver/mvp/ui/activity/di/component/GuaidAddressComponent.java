/*
 * Declares the activity-scoped injector for GuaidAddressActivity; DaggerGuaidAddressComponent
 * implements it and needs both a GuaidAddressModule and an AppComponent before inject can run.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.di.module.GuaidAddressModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.GuaidAddressActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GuaidAddressModule.class, dependencies = AppComponent.class)
public interface GuaidAddressComponent {
	void inject(GuaidAddressActivity disclaimerActivityActivity);
}
