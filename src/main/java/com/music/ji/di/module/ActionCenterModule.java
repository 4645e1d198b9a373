/*
 * Supplies the ActionCenter contract bindings to a Dagger graph. The screen passes itself to the
 * constructor, and the two @FragmentScope providers expose it and ActionCenterModel under their
 * contract interfaces.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ActionCenterContract;
import com.music.ji.mvp.model.data.ActionCenterModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActionCenterModule {
    /**
     * Returned unchanged by provideMineView; a null here fails the view factory's not-null check
     * when the view is first requested.
     */
    private ActionCenterContract.View view;

    /**
     * 构建ActionCenterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ActionCenterModule(ActionCenterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ActionCenterContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    ActionCenterContract.Model provideMineModel(ActionCenterModel model) {
        return model;
    }
}
