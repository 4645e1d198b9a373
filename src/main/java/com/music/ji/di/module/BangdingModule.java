/*
 * Supplies the Bangding contract bindings to a Dagger graph. The screen passes itself to the
 * constructor, and the @FragmentScope providers expose it and BangdingModel under their contract
 * interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.BangdingContract;
import com.music.ji.mvp.model.data.BangdingModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BangdingModule {
    /**
     * Returned unchanged by provideMineView; a null here fails only when the view factory's
     * not-null check runs.
     */
    private BangdingContract.View view;

    /**
     * 构建BangdingModule时,将View的实现类传进来,这样BangdingModule就可以提供View的实现类
     */
    public BangdingModule(BangdingContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BangdingContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    BangdingContract.Model provideMineModel(BangdingModel model) {
        return model;
    }
}
