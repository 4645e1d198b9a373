package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginContract;
import com.music.ji.mvp.model.data.LoginModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * The view is handed to the presenter through provideMineView.
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LoginContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LoginContract.Model provideMineModel(LoginModel model) {
        return model;
    }
}
