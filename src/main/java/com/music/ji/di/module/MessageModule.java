/*
 * Dagger module for the message screen, scoped to a fragment. It hands out the View given to its
 * constructor and binds the injected MessageModel to the MessageContract.Model interface.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MessageContract;
import com.music.ji.mvp.model.data.MessageModel;
import com.lannovio.lib.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MessageModule {
    private MessageContract.View view;

    /**
     * 构建MessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MessageContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    MessageContract.Model provideMineModel(MessageModel model) {
        return model;
    }
}
