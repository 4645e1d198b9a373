/*
 * Declares a FragmentScope Dagger component that injects DriverModelActivity from
 * DriverModelModule plus the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.DriverModelModule;
import com.music.ji.mvp.ui.activity.play.DriverModelActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules =DriverModelModule.class)
public interface  DriverModelComponent {
    void inject(DriverModelActivity activity);
}
