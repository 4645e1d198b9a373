/*
 * Dagger component that injects CreatorCenterActivity from CreatorCenterModule plus what
 * AppComponent exposes; FragmentScope bindings are shared within one built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CreatorCenterModule;
import com.music.ji.mvp.ui.activity.creator.CreatorCenterActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CreatorCenterModule.class)
public interface CreatorCenterComponent {
  void inject(CreatorCenterActivity activity);
}
