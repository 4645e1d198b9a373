/*
 * Binds the Language contract: the view passed to the constructor is handed back as the View, and
 * the injected LanguageModel is handed back unchanged as the Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LanguageContract;
import com.music.ji.mvp.model.data.LanguageModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LanguageModule {
    private LanguageContract.View view;

    /**
     * A null view is accepted here; the failure appears later, when
     * LanguageModule_ProvideMineViewFactory null-checks it.
     */
    public LanguageModule( LanguageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LanguageContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LanguageContract.Model provideMineModel(LanguageModel model){
        return model;
    }

}
