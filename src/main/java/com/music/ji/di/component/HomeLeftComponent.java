/*
 * Declares a FragmentScope Dagger component that injects HomeLeftMenuFragment from HomeLeftModule
 * plus the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeLeftModule;
import com.music.ji.mvp.ui.fragment.HomeLeftMenuFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeLeftModule.class)
public interface HomeLeftComponent {
    void inject(HomeLeftMenuFragment fragment);
}
