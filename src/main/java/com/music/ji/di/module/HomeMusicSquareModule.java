/*
 * Dagger module holding the HomeMusicSquareContract.View from its constructor and exposing it,
 * together with the injected HomeMusicSquareModel typed as HomeMusicSquareContract.Model, as
 * FragmentScope bindings.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeMusicSquareContract;
import com.music.ji.mvp.model.data.HomeMusicSquareModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeMusicSquareModule {
    private HomeMusicSquareContract.View view;

    /**
     * 构建HomeMusicSquareModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeMusicSquareModule(HomeMusicSquareContract.View view) {
        this.view = view;
    }


    @FragmentScope
    @Provides
    HomeMusicSquareContract.View provideMineView() {
        // Returns the stored view as-is; a null view is rejected by the matching factory.
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeMusicSquareContract.Model provideMineModel(HomeMusicSquareModel model) {
        return model;
    }
}
