/*
 * Declares a FragmentScope Dagger component that injects HomeMusicSquareFragment using
 * HomeMusicSquareModule and the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeMusicSquareModule;
import com.music.ji.mvp.ui.fragment.HomeMusicSquareFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeMusicSquareModule.class)
public interface HomeMusicSquareComponent {
    void inject(HomeMusicSquareFragment fragment);
}
