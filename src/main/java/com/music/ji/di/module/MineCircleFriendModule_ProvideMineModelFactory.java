/*
 * Dagger factory for the circle-friend Model binding. get() asks modelProvider for a
 * MineCircleFriendModel, hands it to the module's provideMineModel, and returns the result typed
 * as MineCircleFriendContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineCircleFriendContract;
import com.music.ji.mvp.model.data.MineCircleFriendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineCircleFriendModule_ProvideMineModelFactory implements Factory<MineCircleFriendContract.Model> {
    private final MineCircleFriendModule module;
    private final Provider<MineCircleFriendModel> modelProvider;

    public MineCircleFriendModule_ProvideMineModelFactory(MineCircleFriendModule module, Provider<MineCircleFriendModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MineCircleFriendContract.Model get() {
        // Every call goes back to modelProvider, because this factory holds no instance between
        // calls.
        return provideMineModel(module, modelProvider.get());
    }

    public static MineCircleFriendModule_ProvideMineModelFactory create(MineCircleFriendModule module, Provider<MineCircleFriendModel> modelProvider) {
        return new MineCircleFriendModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static MineCircleFriendContract.Model provideMineModel(MineCircleFriendModule instance, MineCircleFriendModel model) {
        // If the module method yields null, this throws NullPointerException carrying the shown
        // message, so no null Model is ever returned from here.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
