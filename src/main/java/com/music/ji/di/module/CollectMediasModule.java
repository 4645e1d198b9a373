/*
 * Dagger module for the collected media screen. It returns the view supplied at construction and
 * binds the injected CollectMediasModel to the contract's Model type. Both provider methods are
 * FragmentScope, so each resolves to one instance within a component of that scope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CollectMediasContract;
import com.music.ji.mvp.model.data.CollectMediasModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CollectMediasModule {

    /**
     * Keep this non-null, because the matching view factory throws when provideMineView returns
     * null.
     */
    private CollectMediasContract.View view;

    public CollectMediasModule(CollectMediasContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CollectMediasContract.View provideMineView() {
        return view;
    }

    /**
     * Lets dependents ask for the Model interface while Dagger builds and injects the concrete
     * CollectMediasModel.
     */
    @FragmentScope
    @Provides
    CollectMediasContract.Model provideMineModel(CollectMediasModel model) {
        return model;
    }


}
