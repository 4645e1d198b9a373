/*
 * Binds the LoginPhone contract: the constructor's view is handed back as the View, and the
 * injected LoginPhoneModel is handed back unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginPhoneContract;
import com.music.ji.mvp.model.data.LoginPhoneModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginPhoneModule {
    private LoginPhoneContract.View view;

    /**
     * A null view is stored without complaint; LoginPhoneModule_ProvideMineViewFactory raises the
     * error when the View is requested.
     */
    public LoginPhoneModule( LoginPhoneContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LoginPhoneContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LoginPhoneContract.Model provideMineModel(LoginPhoneModel model){
        return model;
    }

}
