/*
 * Supplies the ApplyManager contract bindings to a Dagger graph. The screen passes itself in at
 * construction, and the @FragmentScope providers expose it and ApplyManagerModel under their
 * contract interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ApplyManagerContract;
import com.music.ji.mvp.model.data.ApplyManagerModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplyManagerModule {

    /**
     * Returned as is by provideMineView; if it is null, the view factory's not-null check throws
     * when the view is first requested.
     */
    private ApplyManagerContract.View view;

    /**
     * 构建ApplyManagerModule时,将View的实现类传进来,这样ApplyManagerModule就可以提供View的实现类
     */
    public ApplyManagerModule(ApplyManagerContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ApplyManagerContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    ApplyManagerContract.Model provideMineModel(ApplyManagerModel model) {
        return model;
    }
}
