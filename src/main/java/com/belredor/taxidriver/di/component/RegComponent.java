/*
 * Dagger graph that injects RegActivity from RegModule plus the bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.RegModule;
import com.belredor.taxidriver.mvp.ui.activity.RegActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegModule.class)
public interface RegComponent {
    void inject(RegActivity activity);

}
