/*
 * Supplies the video detail screen's dependencies to Dagger: the View passed in at construction,
 * and the contract Model bound to the concrete VideoDetailModel that Dagger builds and passes as
 * the argument.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.data.VideoDetailModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDetailModule {
    private VideoDetailContract.View view;

    /**
     * 构建VideoDetailModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VideoDetailModule(VideoDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoDetailContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    VideoDetailContract.Model provideMineModel(VideoDetailModel model) {
        return model;
    }
}
