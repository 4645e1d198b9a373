package com.music.ji.di.module;

import com.music.ji.mvp.contract.SubmitCircleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for SubmitCircleContract.View that returns the module's stored view on each
 * get().
 */
public final class SubmitCircleModule_ProvideMineViewFactory implements Factory<SubmitCircleContract.View> {
  private final SubmitCircleModule module;

  public SubmitCircleModule_ProvideMineViewFactory(SubmitCircleModule module) {  
    this.module = module;
  }

  @Override
  public SubmitCircleContract.View get() {  
    return provideMineView(module);
  }

  public static SubmitCircleModule_ProvideMineViewFactory create(SubmitCircleModule module) {  
    return new SubmitCircleModule_ProvideMineViewFactory(module);
  }

  public static SubmitCircleContract.View provideMineView(SubmitCircleModule instance) {  
    // A module built with a null view passes construction, but this check throws
    // NullPointerException on the first get().
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
