/*
 * Dagger component that injects AddPersonActivity from AddPersonModule plus what AppComponent
 * exposes; FragmentScope bindings are shared within one built component.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.AddPersonModule;
import com.music.ji.mvp.ui.activity.order.AddPersonActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddPersonModule.class)
public interface AddPersonComponent {
    void inject(AddPersonActivity activity);
}
