/*
 * Dagger module for the moments-detail screen, scoped to a fragment. Its View is the constructor
 * argument, and the MomentsDetailModel that Dagger injects is bound to the
 * MomentsDetailContract.Model interface and returned unchanged.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MomentsDetailContract;
import com.music.ji.mvp.model.data.MomentsDetailModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MomentsDetailModule {
    private MomentsDetailContract.View view;

    /**
     * 构建MomentsDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MomentsDetailModule(MomentsDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MomentsDetailContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    MomentsDetailContract.Model provideMineModel(MomentsDetailModel model) {
        return model;
    }
}
