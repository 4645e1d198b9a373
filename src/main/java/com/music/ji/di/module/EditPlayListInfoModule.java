/*
 * Dagger module that puts two things into the graph: the EditPlayListInfoContract.View handed in
 * at construction, and an EditPlayListInfoModel as the EditPlayListInfoContract.Model. Both
 * bindings carry @FragmentScope, so only a fragment-scoped component can install them.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditPlayListInfoContract;
import com.music.ji.mvp.model.data.EditPlayListInfoModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class EditPlayListInfoModule {
    /**
     * Mutable and unchecked here; a null stored in this field only surfaces later, when the
     * generated view factory's get() throws.
     */
    private EditPlayListInfoContract.View view;

    /**
     * 构建EditPlayListInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public EditPlayListInfoModule(EditPlayListInfoContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    EditPlayListInfoContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    EditPlayListInfoContract.Model provideMineModel(EditPlayListInfoModel model) {
        return model;
    }
}
