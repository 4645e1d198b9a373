/*
 * Declares a FragmentScope Dagger component that injects ForgetOrRegisterActivity using
 * ForgetOrRegisterModule together with the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.ForgetOrRegisterModule;
import com.music.ji.mvp.ui.activity.login.ForgetOrRegisterActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = ForgetOrRegisterModule.class)
public interface ForgetOrRegisterComponent {
    void inject(ForgetOrRegisterActivity activity);
}
