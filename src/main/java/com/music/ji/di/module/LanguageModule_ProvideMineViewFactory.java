/*
 * Supplies the LanguageContract.View binding by fetching the view held by LanguageModule on every
 * get and rejecting null with Preconditions.checkNotNull.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LanguageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageModule_ProvideMineViewFactory implements Factory<LanguageContract.View> {
  private final LanguageModule module;

  public LanguageModule_ProvideMineViewFactory(LanguageModule module) {
    this.module = module;
  }

  @Override
  public LanguageContract.View get() {
    return provideMineView(module);
  }

  public static LanguageModule_ProvideMineViewFactory create(LanguageModule module) {
    return new LanguageModule_ProvideMineViewFactory(module);
  }

  /**
   * Throws a NullPointerException with the quoted message when the module was built with a null
   * view, since provideMineView just returns that field.
   */
  public static LanguageContract.View provideMineView(LanguageModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
