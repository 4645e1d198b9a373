/*
 * Binds the LoginAccount contract: the view given to the constructor is returned as the View, and
 * the injected LoginAccountModel is returned unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginAccountContract;
import com.music.ji.mvp.model.data.LoginAccountModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginAccountModule {
    private LoginAccountContract.View view;

    /**
     * No null check is made here; a null view is only caught when
     * LoginAccountModule_ProvideMineViewFactory checks it on request.
     */
    public LoginAccountModule( LoginAccountContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LoginAccountContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LoginAccountContract.Model provideMineModel(LoginAccountModel model){
        return model;
    }

}
