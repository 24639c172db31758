/*
 * Activity-scoped Dagger component that combines the bindings of WebModule with those exported by
 * AppComponent.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.WebModule;
import com.belredor.taxidriver.mvp.ui.activity.WebActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    void inject(WebActivity activity);
}
