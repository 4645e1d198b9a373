/*
 * Builds ChannelDetailContract.Model for the injection graph. Each get() pulls a fresh
 * ChannelDetailModel from modelProvider, hands it to the module's provideMineModel, and rejects a
 * null return. The factory itself keeps no result between calls, so any reuse depends on how it is
 * wrapped.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ChannelDetailContract;
import com.music.ji.mvp.model.data.ChannelDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelDetailModule_ProvideMineModelFactory implements Factory<ChannelDetailContract.Model> {
  private final ChannelDetailModule module;

  private final Provider<ChannelDetailModel> modelProvider;

  public ChannelDetailModule_ProvideMineModelFactory(ChannelDetailModule module,
      Provider<ChannelDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChannelDetailContract.Model get() {
    // The provider is called first because the module method takes the model as its input.
    return provideMineModel(module, modelProvider.get());
  }

  public static ChannelDetailModule_ProvideMineModelFactory create(ChannelDetailModule module,
      Provider<ChannelDetailModel> modelProvider) {
    return new ChannelDetailModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static form so callers need no factory instance. A null from the module makes checkNotNull
   * throw NullPointerException with the message below.
   */
  public static ChannelDetailContract.Model provideMineModel(ChannelDetailModule instance,
      ChannelDetailModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
