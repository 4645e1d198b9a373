/*
 * Dagger component shared by SquareChannelFragment and StoreFragment. Both receive
 * SquareChannelModule bindings alongside AppComponent's, with scoped ones cached per component
 * instance.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SquareChannelModule;
import com.music.ji.mvp.ui.fragment.SquareChannelFragment;
import com.music.ji.mvp.ui.fragment.StoreFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SquareChannelModule.class)
public interface SquareChannelComponent {
    void inject(SquareChannelFragment fragment);
    void inject(StoreFragment fragment);
}
