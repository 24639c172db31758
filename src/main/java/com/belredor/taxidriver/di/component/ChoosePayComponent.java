/*
 * Dagger graph that injects ChoosePayActivity from ChoosePayModule plus the bindings AppComponent
 * exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.ChoosePayModule;
import com.belredor.taxidriver.mvp.ui.activity.ChoosePayActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChoosePayModule.class)
public interface ChoosePayComponent {
    void inject(ChoosePayActivity activity);

}
