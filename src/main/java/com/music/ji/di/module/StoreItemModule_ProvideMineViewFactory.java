package com.music.ji.di.module;

import com.music.ji.mvp.contract.StoreItemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for StoreItemContract.View; each get() returns the view held by the module.
 */
public final class StoreItemModule_ProvideMineViewFactory implements Factory<StoreItemContract.View> {
  private final StoreItemModule module;

  public StoreItemModule_ProvideMineViewFactory(StoreItemModule module) {  
    this.module = module;
  }

  @Override
  public StoreItemContract.View get() {  
    return provideMineView(module);
  }

  public static StoreItemModule_ProvideMineViewFactory create(StoreItemModule module) {  
    return new StoreItemModule_ProvideMineViewFactory(module);
  }

  public static StoreItemContract.View provideMineView(StoreItemModule instance) {  
    // A module constructed with a null view throws NullPointerException here on the first get(),
    // not earlier.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
