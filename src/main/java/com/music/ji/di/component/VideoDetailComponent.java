/*
 * Declares a @FragmentScope Dagger component that combines AppComponent with VideoDetailModule and
 * is shared by one fragment and two activities. Each inject overload fills the @Inject members of
 * its screen type, and scoped bindings exist once per built component instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.VideoDetailModule;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.activity.video.VideoDetailActivity;
import com.music.ji.mvp.ui.fragment.VideoListDetailFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = VideoDetailModule.class, dependencies = AppComponent.class)
public interface VideoDetailComponent {

    void inject(VideoListDetailFragment fragment);

    void inject(VideoDetailActivity activity);

    void inject(PlayActivity activity);
}
