/*
 * Dagger factory for the moments-detail Model binding. get() asks modelProvider for a
 * MomentsDetailModel, routes it through the module's provideMineModel, and returns the value typed
 * as MomentsDetailContract.Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MomentsDetailContract;
import com.music.ji.mvp.model.data.MomentsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MomentsDetailModule_ProvideMineModelFactory implements Factory<MomentsDetailContract.Model> {
    private final MomentsDetailModule module;
    private final Provider<MomentsDetailModel> modelProvider;

    public MomentsDetailModule_ProvideMineModelFactory(MomentsDetailModule module, Provider<MomentsDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MomentsDetailContract.Model get() {
        // Each call makes a fresh request to modelProvider, since this factory keeps no instance
        // between calls.
        return provideMineModel(module, modelProvider.get());
    }

    public static MomentsDetailModule_ProvideMineModelFactory create(MomentsDetailModule module, Provider<MomentsDetailModel> modelProvider) {
        return new MomentsDetailModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static MomentsDetailContract.Model provideMineModel(MomentsDetailModule instance, MomentsDetailModel model) {
        // If the module method returns null, this throws NullPointerException with the shown
        // message, so callers never receive a null Model.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
