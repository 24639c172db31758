/*
 * Activity-scoped Dagger graph for QRCodeOrderActivity, combining QRCodeOrderActivityModule with
 * the bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.QRCodeOrderActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.QRCodeOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QRCodeOrderActivityModule.class)
public interface QRCodeOrderActivityComponent {
    void inject(QRCodeOrderActivity activity);

}
