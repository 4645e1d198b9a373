/*
 * Dagger component shared by SquareSingerItemFragment and SearchSingerFragment, each injected from
 * SingerListModule and AppComponent bindings.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.SingerListModule;
import com.music.ji.mvp.ui.fragment.SquareSingerItemFragment;
import com.music.ji.mvp.ui.fragment.search.SearchSingerFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SingerListModule.class)
public interface SingerListComponent {
    void inject(SquareSingerItemFragment fragment);

    /**
     * The overload is resolved by the argument's type at the call site.
     */
    void inject(SearchSingerFragment fragment);
}
