/*
 * Dagger graph that injects IntegralActivity from IntegralModule plus the bindings AppComponent
 * exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.IntegralModule;
import com.belredor.taxidriver.mvp.ui.activity.IntegralActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = IntegralModule.class)
public interface IntegralComponent {
    void inject(IntegralActivity activity);

}
