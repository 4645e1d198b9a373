/*
 * Dagger component shared by MineInfoFragment and MineInfoHomeFragment. Each is injected from
 * MineInfoModule plus AppComponent's exposed bindings, with scoped bindings cached per component
 * instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MineInfoModule;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.mvp.ui.fragment.MineInfoHomeFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineInfoModule.class)
public interface MineInfoComponent {
    void inject(MineInfoFragment fragment);
    void inject(MineInfoHomeFragment fragment);
}
