/*
 * Dagger component injecting PlayListSearchActivity from PlayListSearchModule and AppComponent's
 * exported bindings, with scoped bindings cached per instance under FragmentScope.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.PlayListSearchModule;
import com.music.ji.mvp.ui.activity.PlayListSearchActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PlayListSearchModule.class)
public interface PlayListSearchComponent {
    void inject(PlayListSearchActivity fragment);
}
