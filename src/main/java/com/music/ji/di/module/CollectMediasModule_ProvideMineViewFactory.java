/*
 * Hands Dagger the CollectMediasContract.View held by CollectMediasModule. create or the
 * constructor keeps the module, and each get() goes through the static provideMineView, which asks
 * the module and rejects a null answer.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CollectMediasContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMediasModule_ProvideMineViewFactory implements Factory<CollectMediasContract.View> {
  private final CollectMediasModule module;

  public CollectMediasModule_ProvideMineViewFactory(CollectMediasModule module) {
    this.module = module;
  }

  @Override
  public CollectMediasContract.View get() {
    return provideMineView(module);
  }

  public static CollectMediasModule_ProvideMineViewFactory create(CollectMediasModule module) {
    return new CollectMediasModule_ProvideMineViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, for example when the module was built with a null view.
   */
  public static CollectMediasContract.View provideMineView(CollectMediasModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
