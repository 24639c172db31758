/*
 * Activity-scoped Dagger graph for SameCityOrderActivity, combining SameCityOrderModule with the
 * bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.SameCityOrderModule;
import com.belredor.taxidriver.mvp.ui.activity.SameCityOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SameCityOrderModule.class)
public interface SameCityOrderComponent {
    void inject(SameCityOrderActivity activity);

}
