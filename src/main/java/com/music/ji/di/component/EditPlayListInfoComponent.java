/*
 * Declares a FragmentScope Dagger component that injects EditPlayListInfoActivity using
 * EditPlayListInfoModule together with the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.EditPlayListInfoModule;
import com.music.ji.mvp.ui.activity.EditPlayListInfoActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = EditPlayListInfoModule.class)
public interface EditPlayListInfoComponent {
    void inject(EditPlayListInfoActivity activity);
}
