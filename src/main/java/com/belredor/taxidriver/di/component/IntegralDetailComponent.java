/*
 * Activity-scoped Dagger graph for IntegralDetailActivity, combining IntegralDetailModule with the
 * bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.IntegralDetailModule;
import com.belredor.taxidriver.mvp.ui.activity.IntegralDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = IntegralDetailModule.class)
public interface IntegralDetailComponent {
    void inject(IntegralDetailActivity activity);

}
