/*
 * Supplies HomeStoreContract.View from the view stored in HomeStoreModule, calling the module on
 * every get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeStoreModule_ProvideMineViewFactory implements Factory<HomeStoreContract.View> {
  private final HomeStoreModule module;

  public HomeStoreModule_ProvideMineViewFactory(HomeStoreModule module) {
    this.module = module;
  }

  @Override
  public HomeStoreContract.View get() {
    return provideMineView(module);
  }

  public static HomeStoreModule_ProvideMineViewFactory create(HomeStoreModule module) {
    return new HomeStoreModule_ProvideMineViewFactory(module);
  }

  public static HomeStoreContract.View provideMineView(HomeStoreModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
