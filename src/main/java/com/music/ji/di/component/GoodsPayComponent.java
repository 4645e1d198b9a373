/*
 * Declares a FragmentScope Dagger component that injects both OrderCheckActivity and
 * OrderCheckTickerActivity from the single GoodsPayModule plus the objects that AppComponent
 * exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.GoodsPayModule;
import com.music.ji.mvp.ui.activity.order.OrderCheckActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckTickerActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = GoodsPayModule.class)
public interface GoodsPayComponent {
    void inject(OrderCheckActivity activity);
    void inject(OrderCheckTickerActivity activity);
}
