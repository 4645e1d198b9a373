/*
 * Dagger component for HomeStoreFragment. Its generated builder takes an AppComponent, whose
 * exposed bindings join HomeStoreModule's to fill the fragment's injected fields.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.HomeStoreModule;
import com.music.ji.mvp.ui.fragment.HomeStoreFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeStoreModule.class)
public interface HomeStoreComponent {
    void inject(HomeStoreFragment fragment);
}
