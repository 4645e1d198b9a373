/*
 * Dagger component that injects SquareSortFragment from SquareSortModule plus the provision
 * methods of AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SquareSortModule;
import com.music.ji.mvp.ui.fragment.SquareSortFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SquareSortModule.class)
public interface SquareSortComponent {
    void inject(SquareSortFragment fragment);
}
