/*
 * Dagger component, scoped per activity, that builds DriverSchedulActivity's dependencies from
 * DriverSchedulModule and from what AppComponent exposes.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.mvp.di.module.DriverSchedulModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity.DriverSchedulActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DriverSchedulModule.class, dependencies = AppComponent.class)
public interface DriverSchedulComponent {
    void inject(DriverSchedulActivity activity);
}
