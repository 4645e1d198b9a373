/*
 * Produces AddressListContract.Model for Dagger by taking an AddressListModel from its provider,
 * passing it through the module's provideMineModel and rejecting a null result. create builds a
 * factory for the graph, and the static provideMineModel runs the same checked call without one.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.AddressListContract;
import com.music.ji.mvp.model.data.AddressListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressListModule_ProvideMineModelFactory
    implements Factory<AddressListContract.Model> {
  private final AddressListModule module;

  private final Provider<AddressListModel> modelProvider;

  public AddressListModule_ProvideMineModelFactory(
      AddressListModule module, Provider<AddressListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No instance is kept here, so each call queries modelProvider and the module anew; reuse
   * depends on scoping applied outside this class.
   */
  @Override
  public AddressListContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static AddressListModule_ProvideMineModelFactory create(
      AddressListModule module, Provider<AddressListModel> modelProvider) {
    return new AddressListModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static AddressListContract.Model provideMineModel(
      AddressListModule instance, AddressListModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
