/*
 * Returns the View held by a VideoDetailModule on each get() call, delegating to the module's
 * provideMineView each time rather than storing the View in this factory.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.VideoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailModule_ProvideMineViewFactory implements Factory<VideoDetailContract.View> {
  private final VideoDetailModule module;

  public VideoDetailModule_ProvideMineViewFactory(VideoDetailModule module) {
    this.module = module;
  }

  @Override
  public VideoDetailContract.View get() {
    return provideMineView(module);
  }

  public static VideoDetailModule_ProvideMineViewFactory create(VideoDetailModule module) {
    return new VideoDetailModule_ProvideMineViewFactory(module);
  }

  public static VideoDetailContract.View provideMineView(VideoDetailModule instance) {
    // A module built with a null View causes a NullPointerException here instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
