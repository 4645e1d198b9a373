/*
 * Dagger component that injects LanguageChangeActivity from LanguageModule and AppComponent's
 * bindings; the FragmentScope label here applies to an activity.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.LanguageModule;
import com.music.ji.mvp.ui.activity.LanguageChangeActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LanguageModule.class)
public interface LanguageComponent {
    void inject(LanguageChangeActivity activity);
}
