/*
 * Dagger component that injects ApplyCircleActivity from ApplyCircleModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ApplyCircleModule;
import com.music.ji.mvp.ui.activity.jiquan.ApplyCircleActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ApplyCircleModule.class)
public interface ApplyCircleComponent {
    void inject(ApplyCircleActivity activity);
}
