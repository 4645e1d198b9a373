/*
 * Dagger module for the apply screen at fragment scope. The View comes from the constructor, and
 * the MineApplyModel that Dagger injects is returned unchanged as MineApplyContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineApplyContract;
import com.music.ji.mvp.model.data.MineApplyModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineApplyModule {
    private MineApplyContract.View view;

    /**
     * 构建MineApplyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineApplyModule(MineApplyContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineApplyContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    MineApplyContract.Model provideMineModel(MineApplyModel model) {
        return model;
    }
}
