/*
 * Dagger component that injects CircleEditActivity from CircleEditModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CircleEditModule;
import com.music.ji.mvp.ui.activity.jiquan.CircleEditActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CircleEditModule.class)
public interface CircleEditComponent {
  void inject(CircleEditActivity activity);
}
