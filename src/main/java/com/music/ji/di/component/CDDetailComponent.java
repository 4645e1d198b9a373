/*
 * Dagger component that injects CDDetailFragment from CDDetailModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.CDDetailModule;
import com.music.ji.mvp.ui.fragment.CDDetailFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CDDetailModule.class)
public interface CDDetailComponent {
  void inject(CDDetailFragment fragment);
}
