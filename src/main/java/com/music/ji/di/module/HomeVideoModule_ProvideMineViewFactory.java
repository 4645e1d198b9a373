/*
 * Supplies the HomeVideoContract.View binding by asking the held module for its view on every get
 * call and throwing through Preconditions.checkNotNull if that view is null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeVideoModule_ProvideMineViewFactory implements Factory<HomeVideoContract.View> {
  private final HomeVideoModule module;

  public HomeVideoModule_ProvideMineViewFactory(HomeVideoModule module) {
    this.module = module;
  }

  @Override
  public HomeVideoContract.View get() {
    return provideMineView(module);
  }

  public static HomeVideoModule_ProvideMineViewFactory create(HomeVideoModule module) {
    return new HomeVideoModule_ProvideMineViewFactory(module);
  }

  /**
   * A null from the module surfaces here as a NullPointerException carrying the quoted message,
   * not as a null handed to a consumer.
   */
  public static HomeVideoContract.View provideMineView(HomeVideoModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
