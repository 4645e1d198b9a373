/*
 * Dagger factory for the apply-screen Model. get() obtains a MineApplyModel from modelProvider,
 * passes it through the module's provideMineModel, and returns the value as
 * MineApplyContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineApplyContract;
import com.music.ji.mvp.model.data.MineApplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineApplyModule_ProvideMineModelFactory implements Factory<MineApplyContract.Model> {
    private final MineApplyModule module;
    private final Provider<MineApplyModel> modelProvider;

    public MineApplyModule_ProvideMineModelFactory(MineApplyModule module, Provider<MineApplyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MineApplyContract.Model get() {
        // The provider is asked again on each call, and this class caches nothing between calls.
        return provideMineModel(module, modelProvider.get());
    }

    public static MineApplyModule_ProvideMineModelFactory create(MineApplyModule module, Provider<MineApplyModel> modelProvider) {
        return new MineApplyModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static MineApplyContract.Model provideMineModel(MineApplyModule instance, MineApplyModel model) {
        // A null from the module method throws NullPointerException with the shown message instead
        // of being returned to the caller.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
