/*
 * Dagger module for the circle-friend screen, scoped per fragment. It gives out the View passed to
 * its constructor and binds the MineCircleFriendModel that Dagger injects to the
 * MineCircleFriendContract.Model interface.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.music.ji.mvp.model.data.MineCircleFriendModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineCircleFriendModule {
    private MineCircleFriendContract.View view;

    /**
     * 构建MineCircleFriendModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineCircleFriendModule(MineCircleFriendContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineCircleFriendContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    MineCircleFriendContract.Model provideMineModel(MineCircleFriendModel model) {
        return model;
    }
}
