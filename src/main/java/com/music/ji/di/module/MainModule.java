/*
 * Binds the Main contract: the view given to the constructor is returned as the View, and the
 * injected MainModel is returned unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MainContract;
import com.music.ji.mvp.model.data.MainModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    /**
     * A null view is kept as is; MainModule_ProvideMineViewFactory throws when it is requested.
     */
    public MainModule( MainContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MainContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MainContract.Model provideMineModel(MainModel model){
        return model;
    }

}
