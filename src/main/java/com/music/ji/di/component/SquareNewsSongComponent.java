/*
 * Dagger component that pairs SquareNewsSongModule with AppComponent's exposed bindings under
 * FragmentScope.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SquareNewsSongModule;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SquareNewsSongModule.class)
public interface SquareNewsSongComponent {
}
