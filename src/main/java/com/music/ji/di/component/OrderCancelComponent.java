/*
 * Dagger component for OrderCancelActivity, wiring its injected fields from OrderCancelModule
 * together with bindings exposed by AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.OrderCancelModule;
import com.music.ji.mvp.ui.activity.order.OrderCancelActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderCancelModule.class)
public interface OrderCancelComponent {
    void inject(OrderCancelActivity activity);
}
