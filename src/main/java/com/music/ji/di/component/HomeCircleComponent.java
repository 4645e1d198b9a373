/*
 * Declares a FragmentScope Dagger component that injects HomeCircleFragment from HomeCircleModule
 * plus the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeCircleModule;
import com.music.ji.mvp.ui.fragment.HomeCircleFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = HomeCircleModule.class)
public interface  HomeCircleComponent{
    void inject(HomeCircleFragment fragment);
}
