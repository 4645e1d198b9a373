/*
 * Dagger component reused by SingerSongFragment, SingerVideoFragment, SearchSongFragment and
 * SearchVideoFragment, all filled from SingerSongModule and AppComponent bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SingerSongModule;
import com.music.ji.mvp.ui.fragment.SingerSongFragment;
import com.music.ji.mvp.ui.fragment.SingerVideoFragment;
import com.music.ji.mvp.ui.fragment.search.SearchSongFragment;
import com.music.ji.mvp.ui.fragment.search.SearchVideoFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SingerSongModule.class)
public interface SingerSongComponent {
    /**
     * FragmentScope bindings are cached per built component, so two of these fragments share a
     * scoped object only if they are injected by the same component instance.
     */
    void inject(SingerSongFragment fragment);

    void inject(SingerVideoFragment fragment);

    void inject(SearchSongFragment fragment);

    void inject(SearchVideoFragment fragment);
}
