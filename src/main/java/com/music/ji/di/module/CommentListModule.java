/*
 * Dagger module that puts two things into the graph: the CommentListContract.View passed in at
 * construction, and a CommentListModel exposed as the CommentListContract.Model. Both bindings
 * carry @FragmentScope, so only a fragment-scoped component can use them.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CommentListContract;
import com.music.ji.mvp.model.data.CommentListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CommentListModule {
    /**
     * Not final and never checked here; if it is null, the generated view factory throws when
     * get() is called.
     */
    private CommentListContract.View view;

    /**
     * 构建CommentListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CommentListModule(CommentListContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    CommentListContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    CommentListContract.Model provideMineModel(CommentListModel model) {
        return model;
    }
}
