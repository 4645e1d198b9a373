/*
 * Gives Dagger the CD detail view. get() delegates to the module on every call and fails fast if
 * the module holds a null view.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CDDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CDDetailModule_ProvideMineViewFactory implements Factory<CDDetailContract.View> {
  private final CDDetailModule module;

  public CDDetailModule_ProvideMineViewFactory(CDDetailModule module) {
    this.module = module;
  }

  @Override
  public CDDetailContract.View get() {
    return provideMineView(module);
  }

  public static CDDetailModule_ProvideMineViewFactory create(CDDetailModule module) {
    return new CDDetailModule_ProvideMineViewFactory(module);
  }

  /**
   * Static so it can be called without building the factory. checkNotNull throws
   * NullPointerException with the text below when the module returns null.
   */
  public static CDDetailContract.View provideMineView(CDDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
