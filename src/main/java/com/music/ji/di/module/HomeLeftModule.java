/*
 * Binds the view passed to the constructor as HomeLeftContract.View and the injected HomeLeftModel
 * as HomeLeftContract.Model, both under FragmentScope.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeLeftContract;
import com.music.ji.mvp.model.data.HomeLeftModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeLeftModule {
    private HomeLeftContract.View view;

    /**
     * 构建HomeLeftModule时将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法
     *
     * @param view
     */
    public HomeLeftModule(HomeLeftContract.View view) {
        this.view = view;
    }


    @FragmentScope
    @Provides
    HomeLeftContract.View provideMineView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeLeftContract.Model provideMineModel(HomeLeftModel model) {
        // Returns the model unchanged; only its static type is widened to the contract.
        return model;
    }
}
