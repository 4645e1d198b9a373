/*
 * Supplies the AddPerson contract bindings to a Dagger graph. The screen passes itself in at
 * construction, and the @FragmentScope providers expose it and AddPersonModel under their contract
 * interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddPersonContract;
import com.music.ji.mvp.model.data.AddPersonModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AddPersonModule {
    /**
     * Returned as is by provideMineView; a null only surfaces when the view factory's not-null
     * check runs.
     */
    private AddPersonContract.View view;

    /**
     * 构建AddPersonModule时,将View的实现类传进来,这样AddPersonModule就可以提供View的实现类
     */
    public AddPersonModule(AddPersonContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AddPersonContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    AddPersonContract.Model provideMineModel(AddPersonModel model) {
        return model;
    }
}
