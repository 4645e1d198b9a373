/*
 * Dagger factory for the info-screen Model. get() takes a MineInfoModel from modelProvider, passes
 * it through the module's provideMineModel, and returns it as MineInfoContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MineInfoContract;
import com.music.ji.mvp.model.data.MineInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineInfoModule_ProvideMineModelFactory implements Factory<MineInfoContract.Model> {
    private final MineInfoModule module;
    private final Provider<MineInfoModel> modelProvider;

    public MineInfoModule_ProvideMineModelFactory(MineInfoModule module, Provider<MineInfoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MineInfoContract.Model get() {
        // The provider is consulted anew on every call, and nothing is cached in this class.
        return provideMineModel(module, modelProvider.get());
    }

    public static MineInfoModule_ProvideMineModelFactory create(MineInfoModule module, Provider<MineInfoModel> modelProvider) {
        return new MineInfoModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static MineInfoContract.Model provideMineModel(MineInfoModule instance, MineInfoModel model) {
        // A null from the module method causes a NullPointerException with the shown message
        // instead of a null result.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
