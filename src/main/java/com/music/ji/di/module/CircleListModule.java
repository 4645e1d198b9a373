/*
 * Dagger module for the circle list screen. It keeps the view handed to its constructor and
 * exposes the injected CircleListModel as the contract's Model. Both bindings carry FragmentScope,
 * so a component of that scope reuses one instance of each.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CircleListContract;
import com.music.ji.mvp.model.data.CircleListModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CircleListModule {

    /**
     * Must not be null, because the view factory for this module throws when provideMineView
     * returns null.
     */
    private CircleListContract.View view;

    public CircleListModule(CircleListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CircleListContract.View provideMineView() {
        return view;
    }

    /**
     * Publishes the Dagger-built CircleListModel under the contract's Model interface.
     */
    @FragmentScope
    @Provides
    CircleListContract.Model provideMineModel(CircleListModel model) {
        return model;
    }


}
