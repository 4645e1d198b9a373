/*
 * Dagger module that binds the StyleByParentList view given to its constructor, and the concrete
 * StyleByParentListModel, to the contract's View and Model types.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.StyleByParentListContract;
import com.music.ji.mvp.model.data.StyleByParentListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class StyleByParentListModule {
    private StyleByParentListContract.View view;

    /**
     * 构建StyleByParentListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public StyleByParentListModule(StyleByParentListContract.View view) {
        // Stored as given; a null view is only detected later, when the view factory calls
        // provideMineView and its null check throws.
        this.view = view;
    }

    @FragmentScope
    @Provides
    StyleByParentListContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    StyleByParentListContract.Model provideMineModel(StyleByParentListModel model) {
        return model;
    }

}
