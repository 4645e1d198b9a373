/*
 * Dagger module that supplies the SubmitCircle view passed to its constructor, and the concrete
 * SubmitCircleModel, as the contract's View and Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SubmitCircleContract;
import com.music.ji.mvp.model.data.SubmitCircleModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SubmitCircleModule {
    private SubmitCircleContract.View view;

    /**
     * 构建SubmitCircleModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SubmitCircleModule(SubmitCircleContract.View view) {
        // The view is kept without validation; a null surfaces only when the view factory calls
        // provideMineView and its check throws.
        this.view = view;
    }

    @FragmentScope
    @Provides
    SubmitCircleContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SubmitCircleContract.Model provideMineModel(SubmitCircleModel model) {
        return model;
    }

}
