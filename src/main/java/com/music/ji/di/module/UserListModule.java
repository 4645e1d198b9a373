/*
 * Supplies the user list screen's dependencies to Dagger: the View given to the constructor, and
 * the contract Model bound to a UserListModel that Dagger creates and injects.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.UserListContract;
import com.music.ji.mvp.model.data.UserListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class UserListModule {
    private UserListContract.View view;

    /**
     * 构建UserListModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public UserListModule(UserListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserListContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    UserListContract.Model provideMineModel(UserListModel model) {
        return model;
    }
}
