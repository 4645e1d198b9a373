/*
 * Dagger component shared by SearchPlayListFragment, PlayListItemFragment and
 * VideoVarietyItemFragment, each injected from SearchPlayListModule plus AppComponent bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SearchPlayListModule;
import com.music.ji.mvp.ui.fragment.PlayListItemFragment;
import com.music.ji.mvp.ui.fragment.VideoVarietyItemFragment;
import com.music.ji.mvp.ui.fragment.search.SearchPlayListFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchPlayListModule.class)
public interface SearchPlayListComponent {

    void inject(SearchPlayListFragment fragment);
    void inject(PlayListItemFragment fragment);
    /**
     * Each overload injects only members declared on its parameter type, so a new fragment class
     * needs its own method here.
     */
    void inject(VideoVarietyItemFragment fragment);
}
