/*
 * Binds the view given to the constructor as GoodsPayContract.View and the injected GoodsPayModel
 * as GoodsPayContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.GoodsPayContract;
import com.music.ji.mvp.model.data.GoodsPayModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GoodsPayModule {
    private GoodsPayContract.View view;

    /**
     * 构建GoodsPayModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public GoodsPayModule(GoodsPayContract.View view) {
        this.view = view;
    }


    /**
     * FragmentScope makes one component create this binding once and reuse it.
     */
    @FragmentScope
    @Provides
    GoodsPayContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    GoodsPayContract.Model provideMineModel(GoodsPayModel model) {
        // Returns the model unchanged, only typed as the contract interface.
        return model;
    }
}
