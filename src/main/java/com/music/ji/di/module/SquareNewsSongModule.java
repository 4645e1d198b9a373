/*
 * Dagger module that binds the SquareNewsSong view supplied at construction, and the concrete
 * SquareNewsSongModel, to the contract's View and Model types for injection.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.SquareNewsSongContract;
import com.music.ji.mvp.model.data.SquareNewsSongModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SquareNewsSongModule {
    private SquareNewsSongContract.View view;

    /**
     * 构建SquareNewsSongModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SquareNewsSongModule(SquareNewsSongContract.View view) {
        // Nothing rejects null here; the problem appears only when the view factory reads this
        // field and its null check throws.
        this.view = view;
    }

    @FragmentScope
    @Provides
    SquareNewsSongContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SquareNewsSongContract.Model provideMineModel(SquareNewsSongModel model) {
        return model;
    }

}
