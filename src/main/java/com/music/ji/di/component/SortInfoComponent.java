/*
 * Dagger component that injects SortInfoFragment from SortInfoModule and the bindings exported by
 * AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SortInfoModule;
import com.music.ji.mvp.ui.fragment.SortInfoFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SortInfoModule.class)
public interface SortInfoComponent {
    void inject(SortInfoFragment fragment);
}
