/*
 * Supplies HomeLeftContract.View from the view stored in HomeLeftModule, calling the module on
 * every get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeLeftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeLeftModule_ProvideMineViewFactory implements Factory<HomeLeftContract.View> {
  private final HomeLeftModule module;

  public HomeLeftModule_ProvideMineViewFactory(HomeLeftModule module) {
    this.module = module;
  }

  @Override
  public HomeLeftContract.View get() {
    return provideMineView(module);
  }

  public static HomeLeftModule_ProvideMineViewFactory create(HomeLeftModule module) {
    return new HomeLeftModule_ProvideMineViewFactory(module);
  }

  public static HomeLeftContract.View provideMineView(HomeLeftModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below rather than returning null.
    return Preconditions.checkNotNull(
        instance.provideMineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
