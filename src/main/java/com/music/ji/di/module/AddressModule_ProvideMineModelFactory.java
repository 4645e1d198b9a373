/*
 * Produces AddressContract.Model for Dagger by taking an AddressModel from its provider, running
 * it through AddressModule.provideMineModel and rejecting a null result. create builds a factory
 * for the graph, and the static method offers the same checked call without an instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddressContract;
import com.music.ji.mvp.model.data.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideMineModelFactory implements Factory<AddressContract.Model> {
  private final AddressModule module;

  private final Provider<AddressModel> modelProvider;

  public AddressModule_ProvideMineModelFactory(
      AddressModule module, Provider<AddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks modelProvider again and calls the module again, because this class stores no
   * result.
   */
  @Override
  public AddressContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static AddressModule_ProvideMineModelFactory create(
      AddressModule module, Provider<AddressModel> modelProvider) {
    return new AddressModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * A null from the module raises NullPointerException with the fixed message.
   */
  public static AddressContract.Model provideMineModel(
      AddressModule instance, AddressModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
