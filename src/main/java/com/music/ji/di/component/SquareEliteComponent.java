/*
 * Dagger component that injects SquareEliteFragment, with dependencies from SquareEliteModule and
 * the AppComponent set on its builder.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SquareEliteModule;
import com.music.ji.mvp.ui.fragment.SquareEliteFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SquareEliteModule.class)
public interface SquareEliteComponent {
    void inject(SquareEliteFragment fragment);
}
