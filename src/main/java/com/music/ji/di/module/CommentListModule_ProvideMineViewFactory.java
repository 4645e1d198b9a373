/*
 * Gives Dagger the CommentListContract.View stored in CommentListModule. Every get() calls the
 * static provideMineView, which reads the module's view and fails instead of returning null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProvideMineViewFactory implements Factory<CommentListContract.View> {
  private final CommentListModule module;

  public CommentListModule_ProvideMineViewFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public CommentListContract.View get() {
    return provideMineView(module);
  }

  public static CommentListModule_ProvideMineViewFactory create(CommentListModule module) {
    return new CommentListModule_ProvideMineViewFactory(module);
  }

  public static CommentListContract.View provideMineView(CommentListModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
