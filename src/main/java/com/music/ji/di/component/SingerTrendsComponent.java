/*
 * Dagger component injecting SingerTrendsFragment, MineMomentsListFragment, SquareStarActivity and
 * SquareStarSearchActivity, all from SingerTrendsModule and AppComponent bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SingerTrendsModule;
import com.music.ji.mvp.ui.activity.square.SquareStarActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarSearchActivity;
import com.music.ji.mvp.ui.fragment.MineMomentsListFragment;
import com.music.ji.mvp.ui.fragment.SingerTrendsFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SingerTrendsModule.class)
public interface SingerTrendsComponent {
    void inject(SingerTrendsFragment singerTrendsFragment);
    /**
     * Activities are injected under FragmentScope too. The scope annotation governs only how
     * scoped bindings are cached, not which host types may be injected.
     */
    void inject(SquareStarActivity activity);
    void inject(MineMomentsListFragment fragment);
    void inject(SquareStarSearchActivity activity);
}
