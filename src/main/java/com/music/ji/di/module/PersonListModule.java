/*
 * Dagger module for the person-list screen at fragment scope. The View is the one passed to the
 * constructor, and the PersonListModel that Dagger injects is bound to the
 * PersonListContract.Model interface.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PersonListContract;
import com.music.ji.mvp.model.data.PersonListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PersonListModule {
    /**
     * Assigned once by the constructor and returned as-is by provideMineView, so every injection
     * from this module receives the same object.
     */
    private PersonListContract.View view;

    /**
     * 构建PersonListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonListModule(PersonListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PersonListContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    PersonListContract.Model provideMineModel(PersonListModel model) {
        return model;
    }
}
