/*
 * Dagger module that supplies the member-manager contract's View and Model at fragment scope. The
 * View is the object passed to the constructor, and the Model is the MemberManagerModel that
 * Dagger supplies, exposed under the contract type.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MemberManagerContract;
import com.music.ji.mvp.model.data.MemberManagerModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MemberManagerModule {
    private MemberManagerContract.View view;

    /**
     * 构建MemberManagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MemberManagerModule(MemberManagerContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MemberManagerContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    MemberManagerContract.Model provideMineModel(MemberManagerModel model) {
        return model;
    }
}
