/*
 * Dagger component wiring LoginActivity's injected fields from LoginModule, together with the
 * bindings AppComponent exposes as provision methods.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.LoginModule;
import com.music.ji.mvp.ui.activity.login.LoginActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
