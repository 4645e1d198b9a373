/*
 * Produces the user list Model for Dagger: each get() pulls a fresh value from the UserListModel
 * provider, routes it through the module's provideMineModel, and checks it is not null. The static
 * methods let a caller create the factory or apply the binding to a given module and model
 * directly.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.UserListContract;
import com.music.ji.mvp.model.data.UserListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListModule_ProvideMineModelFactory implements Factory<UserListContract.Model> {
  private final UserListModule module;

  private final Provider<UserListModel> modelProvider;

  public UserListModule_ProvideMineModelFactory(
      UserListModule module, Provider<UserListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserListContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static UserListModule_ProvideMineModelFactory create(
      UserListModule module, Provider<UserListModel> modelProvider) {
    return new UserListModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static UserListContract.Model provideMineModel(
      UserListModule instance, UserListModel model) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
