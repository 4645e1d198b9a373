/*
 * Dagger component that injects SearchAllFragment from SearchModule, together with the bindings
 * AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SearchModule;
import com.music.ji.mvp.ui.fragment.search.SearchAllFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchAllFragment fragment);
}
