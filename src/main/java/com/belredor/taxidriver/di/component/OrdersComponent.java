/*
 * Activity-scoped Dagger graph for OrdersActivity, built from OrdersModule and AppComponent's
 * exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.OrdersModule;
import com.belredor.taxidriver.mvp.ui.activity.OrdersActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrdersModule.class)
public interface OrdersComponent {
    void inject(OrdersActivity activity);

}
