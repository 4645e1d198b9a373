/*
 * Gives Dagger the EditPlayListInfoContract.View stored in EditPlayListInfoModule. create or the
 * constructor keeps the module, and get() calls the static provideMineView, which reads the view
 * and fails instead of returning null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditPlayListInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlayListInfoModule_ProvideMineViewFactory implements Factory<EditPlayListInfoContract.View> {
  private final EditPlayListInfoModule module;

  public EditPlayListInfoModule_ProvideMineViewFactory(EditPlayListInfoModule module) {
    this.module = module;
  }

  @Override
  public EditPlayListInfoContract.View get() {
    return provideMineView(module);
  }

  public static EditPlayListInfoModule_ProvideMineViewFactory create(EditPlayListInfoModule module) {
    return new EditPlayListInfoModule_ProvideMineViewFactory(module);
  }

  public static EditPlayListInfoContract.View provideMineView(EditPlayListInfoModule instance) {
    // A module built with a null view makes this throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
