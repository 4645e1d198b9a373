/*
 * Dagger component for SingerHomeFragment, combining SingerHomeModule with AppComponent's
 * provision methods under FragmentScope.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SingerHomeModule;
import com.music.ji.mvp.ui.fragment.SingerHomeFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SingerHomeModule.class)
public interface SingerHomeComponent {
    void inject(SingerHomeFragment fragment);
}
