/*
 * Dagger component that injects SingerActivity, taking bindings from SingerModule and from the
 * AppComponent given to its builder.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SingerModule;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SingerModule.class)
public interface SingerComponent {
    void inject(SingerActivity singerActivity);
}
