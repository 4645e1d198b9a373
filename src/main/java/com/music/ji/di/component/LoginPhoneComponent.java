/*
 * Dagger component that injects LoginPhoneActivity. Bindings come from LoginPhoneModule and from
 * AppComponent, which must be set on the builder.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.LoginPhoneModule;
import com.music.ji.mvp.ui.activity.login.LoginPhoneActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginPhoneModule.class)
public interface LoginPhoneComponent {
    void inject(LoginPhoneActivity activity);
}
