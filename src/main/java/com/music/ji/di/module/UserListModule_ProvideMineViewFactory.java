/*
 * Exposes the View stored in a UserListModule through get(), delegating to the module's
 * provideMineView on every call.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.UserListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListModule_ProvideMineViewFactory implements Factory<UserListContract.View> {
  private final UserListModule module;

  public UserListModule_ProvideMineViewFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public UserListContract.View get() {
    return provideMineView(module);
  }

  public static UserListModule_ProvideMineViewFactory create(UserListModule module) {
    return new UserListModule_ProvideMineViewFactory(module);
  }

  public static UserListContract.View provideMineView(UserListModule instance) {
    // Throws a NullPointerException when the module was built with a null View, so null never
    // reaches the component.
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
