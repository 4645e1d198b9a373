/*
 * Dagger component that injects SquareRecommendFragment, combining RecommendModule with
 * AppComponent's exposed bindings under FragmentScope.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.RecommendModule;
import com.music.ji.mvp.ui.fragment.SquareRecommendFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RecommendModule.class)
public interface RecommendComponent {
    void inject(SquareRecommendFragment fragment);
}
