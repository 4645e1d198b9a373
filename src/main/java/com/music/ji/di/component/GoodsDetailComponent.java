/*
 * Declares a FragmentScope Dagger component that injects two activities, GoodsDetailActivity and
 * TickerDetailActivity, from the single GoodsDetailModule plus the objects that AppComponent
 * exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.GoodsDetailModule;
import com.music.ji.mvp.ui.activity.store.GoodsDetailActivity;
import com.music.ji.mvp.ui.activity.store.TickerDetailActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = GoodsDetailModule.class)
public interface GoodsDetailComponent {
    void inject(GoodsDetailActivity activity);
    void inject(TickerDetailActivity activity);
}
