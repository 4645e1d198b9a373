/*
 * Declares a @FragmentScope Dagger component built on AppComponent and StyleListModule, shared by
 * the singer, playlist style, music video, circle and order screens. Each inject overload fills
 * the @Inject members of one screen type.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.StyleListModule;
import com.music.ji.mvp.ui.activity.PlayListStyleListActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanAllCircleActivity;
import com.music.ji.mvp.ui.activity.order.MineOrderActivity;
import com.music.ji.mvp.ui.activity.video.MusicVideoActivity;
import com.music.ji.mvp.ui.fragment.SquareSingerFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

/**
 * Scoped module bindings are created once per built instance of this component, not once per app.
 */
@FragmentScope
@Component(modules = StyleListModule.class, dependencies = AppComponent.class)
public interface StyleListComponent {

    void inject(SquareSingerFragment fragment);

    void inject(PlayListStyleListActivity activity);

    void inject(MusicVideoActivity activity);

    void inject(JiQuanAllCircleActivity activity);

    void inject(MineOrderActivity activity);
}
