/*
 * Declares a FragmentScope Dagger component that injects EditUserInfoActivity from
 * EditUserInfoModule plus the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.EditUserInfoModule;
import com.music.ji.mvp.ui.activity.EditUserInfoActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = EditUserInfoModule.class)
public interface EditUserInfoComponent {
    void inject(EditUserInfoActivity activity);
}
