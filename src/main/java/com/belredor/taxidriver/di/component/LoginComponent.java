/*
 * Activity-scoped Dagger graph for LoginActivity, built from LoginModule and AppComponent's
 * exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.LoginModule;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

}
