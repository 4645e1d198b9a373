/*
 * Dagger component reused by SingerCDFragment, SquareNewCDFragment and SearchCDFragment, which all
 * share SingerCDModule's bindings and AppComponent's exports.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SingerCDModule;
import com.music.ji.mvp.ui.fragment.SingerCDFragment;
import com.music.ji.mvp.ui.fragment.SquareNewCDFragment;
import com.music.ji.mvp.ui.fragment.search.SearchCDFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SingerCDModule.class)
public interface SingerCDComponent {
    void inject(SingerCDFragment fragment);

    void inject(SquareNewCDFragment fragment);

    /**
     * Dagger checks every injected field of each listed type against these bindings at compile
     * time, so a missing binding fails the build.
     */
    void inject(SearchCDFragment fragment);
}
