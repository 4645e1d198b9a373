/*
 * Dagger component that injects RecentlyMediaItemFragment with bindings from RecentlySongModule
 * and from the AppComponent supplied to its builder.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.RecentlySongModule;
import com.music.ji.mvp.ui.fragment.RecentlyMediaItemFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RecentlySongModule.class)
public interface RecentlySongComponent {
    void inject(RecentlyMediaItemFragment fragment);
}
