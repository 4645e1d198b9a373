/*
 * Dagger module for the info screen at fragment scope. It returns the View handed to its
 * constructor and exposes the MineInfoModel that Dagger injects as MineInfoContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineInfoContract;
import com.music.ji.mvp.model.data.MineInfoModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineInfoModule {
    private MineInfoContract.View view;

    /**
     * 构建MineInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineInfoModule(MineInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineInfoContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    MineInfoContract.Model provideMineModel(MineInfoModel model) {
        return model;
    }
}
