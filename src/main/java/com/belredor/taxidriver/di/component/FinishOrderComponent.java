/*
 * Dagger graph that injects FinishOrderActivity from FinishOrderModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.FinishOrderModule;
import com.belredor.taxidriver.mvp.ui.activity.FinishOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FinishOrderModule.class)
public interface FinishOrderComponent {
    void inject(FinishOrderActivity activity);

}
