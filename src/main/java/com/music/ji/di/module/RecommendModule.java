package com.music.ji.di.module;

import com.music.ji.mvp.contract.RecommendContract;
import com.music.ji.mvp.model.data.RecommendModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendModule {
    private RecommendContract.View view;

    /**
     * The view is handed to the presenter through provideMineView.
     */
    public RecommendModule(RecommendContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RecommendContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    RecommendContract.Model provideMineModel(RecommendModel model) {
        return model;
    }
}
