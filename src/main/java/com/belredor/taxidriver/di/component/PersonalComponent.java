/*
 * Dagger graph that injects PersonalActivity from PersonalModule plus the bindings AppComponent
 * exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.PersonalModule;
import com.belredor.taxidriver.mvp.ui.activity.PersonalActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalModule.class)
public interface PersonalComponent {
    void inject(PersonalActivity activity);

}
