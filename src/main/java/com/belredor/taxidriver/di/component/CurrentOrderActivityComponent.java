/*
 * Activity-scoped Dagger graph for CurrentOrderActivity, combining CurrentOrderActivityModule with
 * the bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.CurrentOrderActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.CurrentOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CurrentOrderActivityModule.class)
public interface CurrentOrderActivityComponent {
    void inject(CurrentOrderActivity activity);

}
