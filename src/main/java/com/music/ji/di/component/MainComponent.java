/*
 * Dagger component that fills MainActivity's injected fields from MainModule and from the
 * provision methods of AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.MainModule;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
