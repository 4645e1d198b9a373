/*
 * Dagger component that injects BangdingActivity from BangdingModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.BangdingModule;
import com.music.ji.mvp.ui.activity.login.BangdingActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BangdingModule.class)
public interface BangdingComponent {
    void inject(BangdingActivity activity);
}
