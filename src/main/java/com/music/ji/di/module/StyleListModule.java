/*
 * Dagger module that exposes the StyleList view given at construction, and the concrete
 * StyleListModel, under the contract's View and Model interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.data.StyleListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class StyleListModule {
    private StyleListContract.View view;

    /**
     * 构建StyleListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public StyleListModule(StyleListContract.View view) {
        // No null check is made; a null view only fails when the view factory requests it.
        this.view = view;
    }

    @FragmentScope
    @Provides
    StyleListContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    StyleListContract.Model provideMineModel(StyleListModel model) {
        return model;
    }

}
