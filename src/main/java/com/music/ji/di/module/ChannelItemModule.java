/*
 * Dagger module for a channel item screen. It stores the view handed to its constructor and
 * exposes the injected ChannelItemModel as the contract's Model. Both bindings carry
 * FragmentScope, so a component of that scope keeps a single instance of each.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ChannelItemContract;
import com.music.ji.mvp.model.data.ChannelItemModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ChannelItemModule {

    /**
     * Must not be null, because the view factory for this module throws when provideMineView
     * returns null.
     */
    private ChannelItemContract.View view;

    public ChannelItemModule(ChannelItemContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChannelItemContract.View provideMineView() {
        return view;
    }

    /**
     * Lets consumers depend on the Model interface while Dagger supplies the concrete
     * ChannelItemModel.
     */
    @FragmentScope
    @Provides
    ChannelItemContract.Model provideMineModel(ChannelItemModel model) {
        return model;
    }


}
