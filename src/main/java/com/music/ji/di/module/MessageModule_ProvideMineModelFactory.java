/*
 * Dagger factory for the message Model. On each get() it fetches a MessageModel from modelProvider
 * and routes it through the module's provideMineModel, which returns it as MessageContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MessageContract;
import com.music.ji.mvp.model.data.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMineModelFactory implements Factory<MessageContract.Model> {
    private final MessageModule module;
    private final Provider<MessageModel> modelProvider;

    public MessageModule_ProvideMineModelFactory(MessageModule module, Provider<MessageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MessageContract.Model get() {
        // Nothing is stored here, so a new provider lookup happens on every call.
        return provideMineModel(module, modelProvider.get());
    }

    public static MessageModule_ProvideMineModelFactory create(MessageModule module, Provider<MessageModel> modelProvider) {
        return new MessageModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static MessageContract.Model provideMineModel(MessageModule instance, MessageModel model) {
        // A null return from the module method makes this throw NullPointerException with the
        // shown message.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
