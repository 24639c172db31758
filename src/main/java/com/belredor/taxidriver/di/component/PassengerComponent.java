/*
 * Dagger graph that injects PassengerActivity from PassengerModule plus the bindings AppComponent
 * exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.PassengerModule;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PassengerModule.class)
public interface PassengerComponent {
    void inject(PassengerActivity activity);

}
