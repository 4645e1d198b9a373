/*
 * Declares a Dagger component that combines the bindings exposed by AppComponent with
 * StyleByParentListModule, so one graph serves the six video and square list screens below. Each
 * inject overload fills the @Inject members of one screen type.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.StyleByParentListModule;
import com.music.ji.mvp.ui.activity.video.VideoListActivity;
import com.music.ji.mvp.ui.fragment.SquareCDFragment;
import com.music.ji.mvp.ui.fragment.SquareNewsSongCDFragment;
import com.music.ji.mvp.ui.fragment.SquarePlayListFragment;
import com.music.ji.mvp.ui.fragment.VideoListFragment;
import com.music.ji.mvp.ui.fragment.VideoVarietyFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = StyleByParentListModule.class, dependencies = AppComponent.class)
public interface StyleByParentListComponent {
    void inject(VideoVarietyFragment fragment);
    void inject(VideoListFragment fragment);
    void inject(VideoListActivity activity);
    void inject(SquarePlayListFragment fragment);
    void inject(SquareCDFragment fragment);
    void inject(SquareNewsSongCDFragment fragment);
}
