/*
 * Dagger component for LoginAccountActivity. The generated builder needs an AppComponent instance
 * before build, and LoginAccountModule supplies bindings for this screen.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.LoginAccountModule;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginAccountModule.class)
public interface LoginAccountComponent {
    void inject(LoginAccountActivity activity);
}
