package com.music.ji.di.module;

import com.music.ji.mvp.contract.StyleListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for StyleListContract.View; get() returns the view stored in the module.
 */
public final class StyleListModule_ProvideMineViewFactory implements Factory<StyleListContract.View> {
  private final StyleListModule module;

  public StyleListModule_ProvideMineViewFactory(StyleListModule module) {  
    this.module = module;
  }

  @Override
  public StyleListContract.View get() {  
    return provideMineView(module);
  }

  public static StyleListModule_ProvideMineViewFactory create(StyleListModule module) {  
    return new StyleListModule_ProvideMineViewFactory(module);
  }

  public static StyleListContract.View provideMineView(StyleListModule instance) {  
    // If the module holds a null view, this throws NullPointerException on the first get() instead
    // of returning null.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
