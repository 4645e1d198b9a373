package com.music.ji.di.module;

import com.music.ji.mvp.contract.StyleByParentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for StyleByParentListContract.View that returns, on each get(), the view the
 * module was built with.
 */
public final class StyleByParentListModule_ProvideMineViewFactory implements Factory<StyleByParentListContract.View> {
  private final StyleByParentListModule module;

  public StyleByParentListModule_ProvideMineViewFactory(StyleByParentListModule module) {  
    this.module = module;
  }

  @Override
  public StyleByParentListContract.View get() {  
    return provideMineView(module);
  }

  public static StyleByParentListModule_ProvideMineViewFactory create(StyleByParentListModule module) {  
    return new StyleByParentListModule_ProvideMineViewFactory(module);
  }

  public static StyleByParentListContract.View provideMineView(StyleByParentListModule instance) {  
    // A null view passed to the module constructor is only caught here, as a NullPointerException
    // thrown on the first get().
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
