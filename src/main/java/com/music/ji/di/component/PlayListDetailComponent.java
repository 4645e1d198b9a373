/*
 * Dagger component serving PlayListDetailFragment and VideovarietyDetailFragment, both filled from
 * PlayListDetailModule and AppComponent bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.PlayListDetailModule;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.fragment.VideovarietyDetailFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PlayListDetailModule.class)
public interface PlayListDetailComponent {
    void inject(PlayListDetailFragment fragment);
    /**
     * A separate overload makes Dagger generate a members injector for this fragment type as well.
     */
    void inject(VideovarietyDetailFragment fragment);
}
