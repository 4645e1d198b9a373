/*
 * Binds the LrcShare contract: the constructor's view is returned as the View, and the injected
 * LrcShareModel is returned unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LrcShareContract;
import com.music.ji.mvp.model.data.LrcShareModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LrcShareModule {
    private LrcShareContract.View view;

    /**
     * No null check is made; LrcShareModule_ProvideMineViewFactory throws later if the stored view
     * is null.
     */
    public LrcShareModule( LrcShareContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LrcShareContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LrcShareContract.Model provideMineModel(LrcShareModel model){
        return model;
    }

}
