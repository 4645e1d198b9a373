/*
 * Dagger module for the channel detail screen. It holds the view passed in at construction and
 * maps the injected ChannelDetailModel onto the contract's Model type. Both provider methods are
 * FragmentScope, so one instance of each is reused within such a component.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ChannelDetailContract;
import com.music.ji.mvp.model.data.ChannelDetailModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ChannelDetailModule {

    /**
     * Needs to be non-null, because ChannelDetailModule_ProvideMineViewFactory throws on a null
     * return from provideMineView.
     */
    private ChannelDetailContract.View view;

    public ChannelDetailModule(ChannelDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChannelDetailContract.View provideMineView() {
        return view;
    }

    /**
     * The concrete ChannelDetailModel is built and injected by Dagger, and this method exposes it
     * under the Model interface.
     */
    @FragmentScope
    @Provides
    ChannelDetailContract.Model provideMineModel(ChannelDetailModel model) {
        return model;
    }


}
