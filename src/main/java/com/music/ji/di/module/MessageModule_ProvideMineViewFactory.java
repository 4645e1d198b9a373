/*
 * Dagger factory that yields the MessageContract.View stored in a MessageModule by delegating to
 * the module's provideMineView.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMineViewFactory implements Factory<MessageContract.View> {
    private final MessageModule module;

    public MessageModule_ProvideMineViewFactory(MessageModule module) {
        this.module =
                module;
    }

    @Override
    public MessageContract.View get() {
        return provideMineView(module);
    }

    public static MessageModule_ProvideMineViewFactory create(MessageModule module) {
        return new MessageModule_ProvideMineViewFactory(module);
    }

    public static MessageContract.View provideMineView(MessageModule instance) {
        // A view that was null when the module was constructed surfaces here as a
        // NullPointerException at injection time.
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
