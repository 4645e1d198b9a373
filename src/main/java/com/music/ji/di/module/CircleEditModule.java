/*
 * Dagger module for the circle edit screen. It returns the view given to its constructor and
 * exposes the injected CircleEditModel as the contract's Model. Both bindings are FragmentScope,
 * so one instance of each is reused per component of that scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleEditContract;
import com.music.ji.mvp.model.data.CircleEditModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CircleEditModule {

    /**
     * Must be non-null, because the matching view factory throws on a null return from
     * provideMineView.
     */
    private CircleEditContract.View view;

    public CircleEditModule(CircleEditContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CircleEditContract.View provideMineView() {
        return view;
    }

    /**
     * Exposes the concrete CircleEditModel, created by Dagger, under the contract's Model
     * interface.
     */
    @FragmentScope
    @Provides
    CircleEditContract.Model provideMineModel(CircleEditModel model) {
        return model;
    }


}
