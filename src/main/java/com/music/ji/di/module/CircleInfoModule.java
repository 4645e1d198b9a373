/*
 * Dagger module for the circle info screen. It holds the view passed at construction and binds the
 * injected CircleInfoModel to the contract's Model type. Both provider methods are FragmentScope,
 * so one instance of each is kept per component of that scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleInfoContract;
import com.music.ji.mvp.model.data.CircleInfoModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CircleInfoModule {

    /**
     * Keep this non-null, because CircleInfoModule_ProvideMineViewFactory throws if
     * provideMineView returns null.
     */
    private CircleInfoContract.View view;

    public CircleInfoModule(CircleInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CircleInfoContract.View provideMineView() {
        return view;
    }

    /**
     * Dagger injects the concrete CircleInfoModel, and this method exposes it as the Model
     * interface.
     */
    @FragmentScope
    @Provides
    CircleInfoContract.Model provideMineModel(CircleInfoModel model) {
        return model;
    }


}
