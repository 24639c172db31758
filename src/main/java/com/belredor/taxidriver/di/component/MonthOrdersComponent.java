/*
 * Activity-scoped Dagger graph for MonthOrdersActivity, combining MonthOrdersModule with the
 * bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.MonthOrdersModule;
import com.belredor.taxidriver.mvp.ui.activity.MonthOrdersActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MonthOrdersModule.class)
public interface MonthOrdersComponent {
    void inject(MonthOrdersActivity activity);

}
