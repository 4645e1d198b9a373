/*
 * Dagger module for the CD detail screen. It hands out the view given to its constructor and
 * exposes the injected CDDetailModel as the contract's Model. Both bindings are FragmentScope, so
 * a component of that scope reuses one instance of each.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CDDetailContract;
import com.music.ji.mvp.model.data.CDDetailModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CDDetailModule {

    /**
     * This must be non-null, because the matching view factory throws when provideMineView returns
     * null.
     */
    private CDDetailContract.View view;

    public CDDetailModule(CDDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CDDetailContract.View provideMineView() {
        return view;
    }

    /**
     * Binds the Model interface to the concrete CDDetailModel that Dagger builds and injects here.
     */
    @FragmentScope
    @Provides
    CDDetailContract.Model provideMineModel(CDDetailModel model) {
        return model;
    }


}
