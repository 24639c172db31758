/*
 * Dagger graph that injects UserBreakReasonActivityActivity from UserBreakReasonActivityModule
 * plus the bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.UserBreakReasonActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.UserBreakReasonActivityActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserBreakReasonActivityModule.class)
public interface UserBreakReasonActivityComponent {
    void inject(UserBreakReasonActivityActivity activity);

}
