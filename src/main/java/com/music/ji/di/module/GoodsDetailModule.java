/*
 * Dagger module that puts two things into the graph: the GoodsDetailContract.View given at
 * construction, and a GoodsDetailModel as the GoodsDetailContract.Model. Both bindings carry
 * @FragmentScope, tying them to a fragment-scoped component.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.GoodsDetailContract;
import com.music.ji.mvp.model.data.GoodsDetailModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GoodsDetailModule {
    /**
     * Mutable and never checked; a null view passed in is returned as is by provideMineView.
     */
    private GoodsDetailContract.View view;

    /**
     * 构建GoodsDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public GoodsDetailModule(GoodsDetailContract.View view) {
        this.view = view;
    }

    /**
     * 提供View的实现类
     */
    @FragmentScope
    @Provides
    GoodsDetailContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    GoodsDetailContract.Model provideMineModel(GoodsDetailModel model) {
        return model;
    }
}
