/*
 * Declares a FragmentScope Dagger component that injects EditPlayListActivity from
 * EditPlayListModule plus the objects that AppComponent exposes.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.EditPlayListModule;
import com.music.ji.mvp.ui.activity.EditPlayListActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = EditPlayListModule.class)
public interface EditPlayListComponent {
    void inject(EditPlayListActivity activity);
}
