/*
 * Supplies the verification screen's dependencies to Dagger: the View passed to the constructor,
 * and the contract Model mapped onto a VerificationModel instance that Dagger constructs and
 * passes in.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VerificationContract;
import com.music.ji.mvp.model.data.VerificationModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VerificationModule {
    private VerificationContract.View view;

    /**
     * 构建VerificationModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VerificationModule(VerificationContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VerificationContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    VerificationContract.Model provideMineModel(VerificationModel model) {
        return model;
    }
}
