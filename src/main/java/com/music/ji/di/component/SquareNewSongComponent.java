/*
 * Dagger component shared by SquareNewSongFragment, VideoFragment and MusicVideoFragment, which
 * all draw on SquareNewSongModule and AppComponent bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SquareNewSongModule;
import com.music.ji.mvp.ui.fragment.MusicVideoFragment;
import com.music.ji.mvp.ui.fragment.SquareNewSongFragment;
import com.music.ji.mvp.ui.fragment.VideoFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SquareNewSongModule.class)
public interface SquareNewSongComponent {
    void inject(SquareNewSongFragment fragment);
    void inject(VideoFragment fragment);
    /**
     * Every injected field of each listed fragment must be resolvable from this module or
     * AppComponent, or Dagger fails at compile time.
     */
    void inject(MusicVideoFragment fragment);
}
