/*
 * Dagger module that puts two things into the graph: the EditUserInfoContract.View passed in at
 * construction, and an EditUserInfoModel as the EditUserInfoContract.Model. Both bindings carry
 * @FragmentScope, so they belong to a fragment-scoped component.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditUserInfoContract;
import com.music.ji.mvp.model.data.EditUserInfoModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class EditUserInfoModule {
    /**
     * Mutable and unchecked; if it is null, the generated view factory throws at get().
     */
    private EditUserInfoContract.View view;

    /**
     * 构建EditUserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public EditUserInfoModule(EditUserInfoContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    EditUserInfoContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    EditUserInfoContract.Model provideMineModel(EditUserInfoModel model) {
        return model;
    }
}
