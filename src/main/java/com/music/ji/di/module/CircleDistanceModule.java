/*
 * Dagger module for the circle distance screen. It keeps the view supplied at construction and
 * exposes the injected CircleDistanceModel as the contract's Model type. Both provider methods are
 * FragmentScope, so each binding resolves to one shared instance within a component of that scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleDistanceContract;
import com.music.ji.mvp.model.data.CircleDistanceModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CircleDistanceModule {

    /**
     * Keep this non-null, because CircleDistanceModule_ProvideMineViewFactory throws when
     * provideMineView returns null.
     */
    private CircleDistanceContract.View view;

    public CircleDistanceModule(CircleDistanceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CircleDistanceContract.View provideMineView() {
        return view;
    }

    /**
     * Dagger constructs the CircleDistanceModel passed in, and this method publishes it as the
     * Model interface.
     */
    @FragmentScope
    @Provides
    CircleDistanceContract.Model provideMineModel(CircleDistanceModel model) {
        return model;
    }


}
