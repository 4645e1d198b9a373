/*
 * Supplies HomeMineContract.View by returning the view HomeMineModule was constructed with,
 * through its provideMineView method.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeMineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMineModule_ProvideMineViewFactory implements Factory<HomeMineContract.View> {
  private final HomeMineModule module;

  public HomeMineModule_ProvideMineViewFactory(HomeMineModule module) {
    this.module = module;
  }

  @Override
  public HomeMineContract.View get() {
    return provideMineView(module);
  }

  public static HomeMineModule_ProvideMineViewFactory create(HomeMineModule module) {
    return new HomeMineModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so the module call and null check work without a factory; a null view throws
   * NullPointerException with the message below.
   */
  public static HomeMineContract.View provideMineView(HomeMineModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
