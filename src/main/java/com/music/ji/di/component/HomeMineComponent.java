/*
 * Declares a FragmentScope Dagger component that injects HomeMineFragment from HomeMineModule plus
 * the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeMineModule;
import com.music.ji.mvp.ui.fragment.HomeMineFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = HomeMineModule.class)
public interface  HomeMineComponent {
    void inject(HomeMineFragment fragment);
}
