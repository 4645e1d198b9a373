/*
 * Creates ChannelItemContract.Model for Dagger. get() obtains a ChannelItemModel from
 * modelProvider, runs it through the module's provideMineModel, and throws if the result is null.
 * Nothing is cached here, and the provider is queried on every call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ChannelItemContract;
import com.music.ji.mvp.model.data.ChannelItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelItemModule_ProvideMineModelFactory implements Factory<ChannelItemContract.Model> {
  private final ChannelItemModule module;

  private final Provider<ChannelItemModel> modelProvider;

  public ChannelItemModule_ProvideMineModelFactory(ChannelItemModule module,
      Provider<ChannelItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChannelItemContract.Model get() {
    // The model has to be obtained first since provideMineModel receives it as its argument.
    return provideMineModel(module, modelProvider.get());
  }

  public static ChannelItemModule_ProvideMineModelFactory create(ChannelItemModule module,
      Provider<ChannelItemModel> modelProvider) {
    return new ChannelItemModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static variant usable without constructing the factory. A null module result triggers a
   * NullPointerException with the message below.
   */
  public static ChannelItemContract.Model provideMineModel(ChannelItemModule instance,
      ChannelItemModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
