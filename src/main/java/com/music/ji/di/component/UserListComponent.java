/*
 * Declares a @FragmentScope Dagger component that combines AppComponent with UserListModule to
 * fill the @Inject members of SearchUserFragment.
 */
package com.music.ji.di.component;

import com.music.ji.di.module.UserListModule;
import com.music.ji.mvp.ui.fragment.search.SearchUserFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = UserListModule.class, dependencies = AppComponent.class)
public interface UserListComponent {
    void inject(SearchUserFragment fragment);
}
