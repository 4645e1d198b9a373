/*
 * Dagger component under FragmentScope that injects ChooseTickerActivity from PersonListModule and
 * the provision methods of AppComponent.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.PersonListModule;
import com.music.ji.mvp.ui.activity.order.ChooseTickerActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonListModule.class)
public interface PersonListComponent {
    void inject(ChooseTickerActivity activity);
}
