/*
 * Declares a FragmentScope Dagger component that injects HomeCircleSquareFragment using
 * HomeCircleSquareModule together with the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeCircleSquareModule;
import com.music.ji.mvp.ui.fragment.HomeCircleSquareFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = HomeCircleSquareModule.class)
public interface HomeCircleSquareComponent {
    void inject(HomeCircleSquareFragment fragment);
}
