/*
 * Supplies the channel detail view to Dagger. get() re-reads it from the module each time and
 * throws if the module's view field is null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ChannelDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelDetailModule_ProvideMineViewFactory implements Factory<ChannelDetailContract.View> {
  private final ChannelDetailModule module;

  public ChannelDetailModule_ProvideMineViewFactory(ChannelDetailModule module) {
    this.module = module;
  }

  @Override
  public ChannelDetailContract.View get() {
    return provideMineView(module);
  }

  public static ChannelDetailModule_ProvideMineViewFactory create(ChannelDetailModule module) {
    return new ChannelDetailModule_ProvideMineViewFactory(module);
  }

  /**
   * Callable without a factory object. Preconditions.checkNotNull raises NullPointerException with
   * this message when provideMineView yields null.
   */
  public static ChannelDetailContract.View provideMineView(ChannelDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
