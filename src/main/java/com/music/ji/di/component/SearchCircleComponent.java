/*
 * Dagger component for SearchJiQuanCircleActivity. SearchCircleModule supplies bindings for this
 * screen, and AppComponent, required on the builder, supplies the rest.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SearchCircleModule;
import com.music.ji.mvp.ui.activity.jiquan.SearchJiQuanCircleActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchCircleModule.class)
public interface SearchCircleComponent {
    void inject(SearchJiQuanCircleActivity activity);
}
