/*
 * Dagger component that fills the injected fields of HomeVideoFragment, drawing on HomeVideoModule
 * and on whatever bindings AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeVideoModule;
import com.music.ji.mvp.ui.fragment.HomeVideoFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeVideoModule.class)
public interface HomeVideoComponent {
    void inject(HomeVideoFragment fragment);
}
