/*
 * Supplies the RecommendContract.View binding by asking the held RecommendModule for its view on
 * every get call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.RecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendModule_ProvideMineViewFactory implements Factory<RecommendContract.View> {
  private final RecommendModule module;

  public RecommendModule_ProvideMineViewFactory(RecommendModule module) {
    this.module = module;
  }

  @Override
  public RecommendContract.View get() {
    return provideMineView(module);
  }

  public static RecommendModule_ProvideMineViewFactory create(RecommendModule module) {
    return new RecommendModule_ProvideMineViewFactory(module);
  }

  /**
   * A null view from the module makes this throw NullPointerException instead of returning null.
   */
  public static RecommendContract.View provideMineView(RecommendModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
