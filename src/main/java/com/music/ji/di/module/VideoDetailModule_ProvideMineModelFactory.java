/*
 * Hands Dagger the video detail Model: each get() requests a VideoDetailModel from the provider,
 * passes it to the module's provideMineModel, and refuses a null result. The static create and
 * provideMineModel let callers build the factory, or invoke the binding with their own module and
 * model, without calling get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VideoDetailContract;
import com.music.ji.mvp.model.data.VideoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailModule_ProvideMineModelFactory implements Factory<VideoDetailContract.Model> {
  private final VideoDetailModule module;

  private final Provider<VideoDetailModel> modelProvider;

  public VideoDetailModule_ProvideMineModelFactory(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoDetailContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static VideoDetailModule_ProvideMineModelFactory create(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    return new VideoDetailModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static VideoDetailContract.Model provideMineModel(
      VideoDetailModule instance, VideoDetailModel model) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
