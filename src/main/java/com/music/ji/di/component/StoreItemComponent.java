/*
 * Dagger component that fills StoreItemFragment's injected fields from StoreItemModule and the
 * AppComponent given to its builder.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.StoreItemModule;
import com.music.ji.mvp.ui.fragment.StoreItemFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = StoreItemModule.class)
public interface StoreItemComponent {
    void inject(StoreItemFragment fragment);
}
