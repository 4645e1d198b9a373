/*
 * Gives Dagger the EditUserInfoContract.View that EditUserInfoModule was built with. get() calls
 * the static provideMineView, which reads the module's view and fails rather than returning null.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserInfoModule_ProvideMineViewFactory implements Factory<EditUserInfoContract.View> {
  private final EditUserInfoModule module;

  public EditUserInfoModule_ProvideMineViewFactory(EditUserInfoModule module) {
    this.module = module;
  }

  @Override
  public EditUserInfoContract.View get() {
    return provideMineView(module);
  }

  public static EditUserInfoModule_ProvideMineViewFactory create(EditUserInfoModule module) {
    return new EditUserInfoModule_ProvideMineViewFactory(module);
  }

  public static EditUserInfoContract.View provideMineView(EditUserInfoModule instance) {
    // If the module holds a null view, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
