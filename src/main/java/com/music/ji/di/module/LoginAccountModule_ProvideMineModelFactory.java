/*
 * Supplies the LoginAccountContract.Model binding: get obtains a LoginAccountModel from
 * modelProvider, sends it through LoginAccountModule.provideMineModel and rejects a null result.
 * The static create and provideMineModel let wiring code build the factory, or perform the
 * provision step, without calling get.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginAccountContract;
import com.music.ji.mvp.model.data.LoginAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginAccountModule_ProvideMineModelFactory implements Factory<LoginAccountContract.Model> {
  private final LoginAccountModule module;
  /**
   * Called anew on each get, so this provider decides whether a model instance is shared between
   * calls.
   */
  private final Provider<LoginAccountModel> modelProvider;

  public LoginAccountModule_ProvideMineModelFactory(LoginAccountModule module, Provider<LoginAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginAccountContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static LoginAccountModule_ProvideMineModelFactory create(LoginAccountModule module, Provider<LoginAccountModel> modelProvider) {
    return new LoginAccountModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * The module returns the model as given, so this throws only when the provider supplied null.
   */
  public static LoginAccountContract.Model provideMineModel(LoginAccountModule instance, LoginAccountModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
