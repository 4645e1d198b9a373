/*
 * Supplies the unregister screen's dependencies to Dagger: the View handed in at construction, and
 * the contract Model bound to the concrete UnRegisterModel that Dagger builds and passes in.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.UnRegisterContract;
import com.music.ji.mvp.model.data.UnRegisterModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class UnRegisterModule {
    /**
     * Set once by the constructor; if it is null, the View factory throws when the View is
     * requested.
     */
    private UnRegisterContract.View view;

    /**
     * 构建UnRegisterModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public UnRegisterModule(UnRegisterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UnRegisterContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    UnRegisterContract.Model provideMineModel(UnRegisterModel model) {
        return model;
    }
}
