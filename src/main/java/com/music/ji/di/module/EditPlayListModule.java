/*
 * Dagger module that puts two things into the graph: the EditPlayListContract.View given to its
 * constructor, and an EditPlayListModel as the EditPlayListContract.Model. Both bindings are
 * @FragmentScope, which ties them to a fragment-scoped component.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditPlayListContract;
import com.music.ji.mvp.model.data.EditPlayListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class EditPlayListModule {
    /**
     * Not final and never checked; a null here makes the generated view factory throw when get()
     * is called.
     */
    private EditPlayListContract.View view;

    /**
     * 构建EditPlayListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public EditPlayListModule(EditPlayListContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    EditPlayListContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    EditPlayListContract.Model provideMineModel(EditPlayListModel model) {
        return model;
    }
}
