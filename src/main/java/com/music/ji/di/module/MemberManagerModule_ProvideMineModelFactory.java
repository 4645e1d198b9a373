/*
 * Dagger factory for the member-manager Model binding. get() asks modelProvider for a
 * MemberManagerModel, passes it through the module's provideMineModel, and returns the result
 * typed as the contract Model.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.MemberManagerContract;
import com.music.ji.mvp.model.data.MemberManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberManagerModule_ProvideMineModelFactory implements Factory<MemberManagerContract.Model> {
    private final MemberManagerModule module;
    private final Provider<MemberManagerModel> modelProvider;

    public MemberManagerModule_ProvideMineModelFactory(MemberManagerModule module, Provider<MemberManagerModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MemberManagerContract.Model get() {
        // Each call asks modelProvider again. This factory keeps no instance of its own between
        // calls.
        return provideMineModel(module, modelProvider.get());
    }

    public static MemberManagerModule_ProvideMineModelFactory create(MemberManagerModule module, Provider<MemberManagerModel> modelProvider) {
        return new MemberManagerModule_ProvideMineModelFactory(module, modelProvider);
    }

    public static MemberManagerContract.Model provideMineModel(MemberManagerModule instance, MemberManagerModel model) {
        // If the module method returns null, this throws NullPointerException with the given
        // message, so a null never reaches the caller.
        return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
