/*
 * Activity-scoped Dagger graph for CertificationActivity, combining CertificationModule with the
 * bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.CertificationModule;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CertificationModule.class)
public interface CertificationComponent {
    void inject(CertificationActivity activity);

}
