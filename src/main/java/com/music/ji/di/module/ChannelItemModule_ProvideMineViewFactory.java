/*
 * Hands the channel item view to Dagger. Every get() delegates to the module, and a null view is
 * rejected with an exception.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.ChannelItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelItemModule_ProvideMineViewFactory implements Factory<ChannelItemContract.View> {
  private final ChannelItemModule module;

  public ChannelItemModule_ProvideMineViewFactory(ChannelItemModule module) {
    this.module = module;
  }

  @Override
  public ChannelItemContract.View get() {
    return provideMineView(module);
  }

  public static ChannelItemModule_ProvideMineViewFactory create(ChannelItemModule module) {
    return new ChannelItemModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so no factory instance is needed. checkNotNull throws NullPointerException with this
   * text if the module returns null.
   */
  public static ChannelItemContract.View provideMineView(ChannelItemModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
