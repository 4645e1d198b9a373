package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddressContract;
import com.music.ji.mvp.model.data.AddressModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressModule {
    private AddressContract.View view;

    /**
     * The view is handed to the presenter through provideMineView.
     */
    public AddressModule(AddressContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AddressContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    AddressContract.Model provideMineModel(AddressModel model) {
        return model;
    }
}
