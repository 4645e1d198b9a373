/*
 * Binds the Launcher contract: the constructor's view is returned as the View, and the injected
 * LauncherModel is returned unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LauncherContract;
import com.music.ji.mvp.model.data.LauncherModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherModule {
    private LauncherContract.View view;

    /**
     * The view is kept without a null check; LauncherModule_ProvideMineViewFactory throws later if
     * it is null.
     */
    public LauncherModule( LauncherContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LauncherContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LauncherContract.Model provideMineModel(LauncherModel model){
        return model;
    }

}
