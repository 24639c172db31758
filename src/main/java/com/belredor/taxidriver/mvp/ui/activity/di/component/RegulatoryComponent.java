/*
 * Declares the activity-scoped injector for RegulatoryActivity, drawing bindings from
 * RegulatoryModule and from the AppComponent it depends on; inject fills the activity's injected
 * fields.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.di.module.RegulatoryModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.RegulatoryActivity;

import dagger.Component;

/**
 * 监管协议
 */
@ActivityScope
@Component(modules = RegulatoryModule.class, dependencies = AppComponent.class)
public interface RegulatoryComponent {
	void inject(RegulatoryActivity activity);
}
