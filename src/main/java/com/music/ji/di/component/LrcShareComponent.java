/*
 * Dagger component that injects ShareLrcActivity using LrcShareModule plus AppComponent's exposed
 * bindings, caching FragmentScope bindings per component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.LrcShareModule;
import com.music.ji.mvp.ui.activity.ShareLrcActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LrcShareModule.class)
public interface LrcShareComponent {
    void inject(ShareLrcActivity activity);
}
