/*
 * Dagger component that injects ApplyManagerActivity from ApplyManagerModule plus what
 * AppComponent exposes; FragmentScope bindings are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ApplyManagerModule;
import com.music.ji.mvp.ui.activity.ApplyManagerActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ApplyManagerModule.class)
public interface ApplyManagerComponent {
    void inject(ApplyManagerActivity activity);
}
