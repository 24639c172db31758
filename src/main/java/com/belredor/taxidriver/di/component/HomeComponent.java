/*
 * Activity-scoped Dagger graph for HomeActivity, built from HomeModule and AppComponent's exposed
 * bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.HomeModule;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity activity);

}
