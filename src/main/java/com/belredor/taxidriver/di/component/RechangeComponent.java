/*
 * Dagger graph that injects RechangeActivity from RechangeModule plus the bindings AppComponent
 * exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.RechangeModule;
import com.belredor.taxidriver.mvp.ui.activity.RechangeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RechangeModule.class)
public interface RechangeComponent {
    void inject(RechangeActivity activity);

}
