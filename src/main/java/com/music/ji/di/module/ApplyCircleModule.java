/*
 * Supplies the ApplyCircle contract bindings to a Dagger graph. The screen passes itself to the
 * constructor, and the @FragmentScope providers expose it and ApplyCircleModel under their
 * contract interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ApplyCircleContract;
import com.music.ji.mvp.model.data.ApplyCircleModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplyCircleModule {
    /**
     * Returned unchanged by provideMineView; a null here only fails at the view factory's not-null
     * check on first request.
     */
    private ApplyCircleContract.View view;

    /**
     * 构建ApplyCircleModule时,将View的实现类传进来,这样ApplyCircleModule就可以提供View的实现类
     */
    public ApplyCircleModule(ApplyCircleContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ApplyCircleContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    ApplyCircleContract.Model provideMineModel(ApplyCircleModel model) {
        return model;
    }
}
