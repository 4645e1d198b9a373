/*
 * Supplies the VIP center screen's dependencies to Dagger: the View given to the constructor, and
 * the contract Model bound to a VipCenterModel that Dagger creates and passes in.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VipCenterContract;
import com.music.ji.mvp.model.data.VipCenterModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VipCenterModule {
    private VipCenterContract.View view;

    /**
     * 构建VipCenterModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VipCenterModule(VipCenterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VipCenterContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    VipCenterContract.Model provideMineModel(VipCenterModel model) {
        return model;
    }
}
