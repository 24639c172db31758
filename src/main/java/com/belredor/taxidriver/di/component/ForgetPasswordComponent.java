/*
 * Activity-scoped Dagger graph for ForgetPasswordActivity, combining ForgetPasswordModule with the
 * bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.ForgetPasswordModule;
import com.belredor.taxidriver.mvp.ui.activity.ForgetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPasswordModule.class)
public interface ForgetPasswordComponent {
    void inject(ForgetPasswordActivity activity);

}
