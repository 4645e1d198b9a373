/*
 * Dagger component that injects ActionCenterActivity from ActionCenterModule plus what
 * AppComponent exposes; FragmentScope bindings are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ActionCenterModule;
import com.music.ji.mvp.ui.activity.ActionCenterActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ActionCenterModule.class)
public interface ActionCenterComponent {
    void inject(ActionCenterActivity activity);
}
