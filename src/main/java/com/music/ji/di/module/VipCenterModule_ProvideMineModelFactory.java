/*
 * Produces the VIP center Model for Dagger: get() obtains a VipCenterModel from the provider,
 * passes it through the module's provideMineModel, and verifies the result is not null. The static
 * methods allow creating the factory, or applying the binding to an explicit module and model,
 * without an existing factory.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VipCenterContract;
import com.music.ji.mvp.model.data.VipCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipCenterModule_ProvideMineModelFactory implements Factory<VipCenterContract.Model> {
  private final VipCenterModule module;

  private final Provider<VipCenterModel> modelProvider;

  public VipCenterModule_ProvideMineModelFactory(
      VipCenterModule module, Provider<VipCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipCenterContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static VipCenterModule_ProvideMineModelFactory create(
      VipCenterModule module, Provider<VipCenterModel> modelProvider) {
    return new VipCenterModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static VipCenterContract.Model provideMineModel(
      VipCenterModule instance, VipCenterModel model) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
