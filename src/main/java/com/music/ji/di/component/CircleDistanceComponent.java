/*
 * Dagger component that injects HomeCircleDistanceFragment from CircleDistanceModule plus what
 * AppComponent exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CircleDistanceModule;
import com.music.ji.mvp.ui.fragment.HomeCircleDistanceFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CircleDistanceModule.class)
public interface CircleDistanceComponent {
    void inject(HomeCircleDistanceFragment fragment);
}
