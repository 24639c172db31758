/*
 * Activity-scoped Dagger graph for PaySuccessActivity, built from PaySuccessModule and
 * AppComponent's exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.PaySuccessModule;
import com.belredor.taxidriver.mvp.ui.activity.PaySuccessActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PaySuccessModule.class)
public interface PaySuccessComponent {
    void inject(PaySuccessActivity activity);

}
