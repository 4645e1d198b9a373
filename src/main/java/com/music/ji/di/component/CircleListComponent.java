/*
 * Dagger component that injects CircleListFragment from CircleListModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CircleListModule;
import com.music.ji.mvp.ui.fragment.CircleListFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CircleListModule.class)
public interface CircleListComponent {
  void inject(CircleListFragment fragment);
}
