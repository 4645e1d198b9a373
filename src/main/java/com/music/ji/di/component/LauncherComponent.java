/*
 * Dagger component that injects LauncherActivity, resolving its dependencies through
 * LauncherModule and the bindings AppComponent exports.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.LauncherModule;
import com.music.ji.mvp.ui.activity.LauncherActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LauncherModule.class)
public interface LauncherComponent {
    void inject(LauncherActivity launcherActivity);
}
