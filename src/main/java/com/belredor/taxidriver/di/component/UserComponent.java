/*
 * Activity-scoped Dagger graph built from UserModule and AppComponent's bindings. With no inject
 * or provision methods, it exposes nothing to callers.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.UserModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
}
