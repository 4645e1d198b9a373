/*
 * Dagger component shared by OrderFragment and OrderDetailActivity. Both screens draw on the same
 * OrderListModule bindings alongside those exposed by AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.OrderListModule;
import com.music.ji.mvp.ui.activity.order.OrderDetailActivity;
import com.music.ji.mvp.ui.fragment.OrderFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    void inject(OrderFragment orderFragment);
    void inject(OrderDetailActivity activity);
}
