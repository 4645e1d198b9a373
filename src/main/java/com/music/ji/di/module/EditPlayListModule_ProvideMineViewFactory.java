/*
 * Gives Dagger the EditPlayListContract.View held by EditPlayListModule. Every get() goes through
 * the static provideMineView, which asks the module for its view and rejects a null answer.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditPlayListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlayListModule_ProvideMineViewFactory implements Factory<EditPlayListContract.View> {
  private final EditPlayListModule module;

  public EditPlayListModule_ProvideMineViewFactory(EditPlayListModule module) {
    this.module = module;
  }

  @Override
  public EditPlayListContract.View get() {
    return provideMineView(module);
  }

  public static EditPlayListModule_ProvideMineViewFactory create(EditPlayListModule module) {
    return new EditPlayListModule_ProvideMineViewFactory(module);
  }

  public static EditPlayListContract.View provideMineView(EditPlayListModule instance) {
    // Throws a NullPointerException with the given message when the module was built with a null
    // view.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
