/*
 * Dagger module for the SingerSong contract. It supplies the View passed to its constructor and
 * exposes the injected SingerSongModel as the contract's Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SingerSongContract;
import com.music.ji.mvp.model.data.SingerSongModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SingerSongModule {
    /**
     * Held for the module's lifetime and returned unchanged by provideMineView.
     */
    private SingerSongContract.View view;

    /**
     * 构建SingerSongModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SingerSongModule(SingerSongContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope lets Dagger keep a single returned view per component of that scope.
     */
    @FragmentScope
    @Provides
    SingerSongContract.View provideMineView() {
        return this.view;
    }


    /**
     * Lets consumers of SingerSongContract.Model receive the concrete SingerSongModel unchanged.
     */
    @FragmentScope
    @Provides
    SingerSongContract.Model provideMineModel(SingerSongModel model) {
        return model;
    }
}
