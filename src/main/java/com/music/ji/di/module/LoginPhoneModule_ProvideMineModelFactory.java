/*
 * Supplies the LoginPhoneContract.Model binding: get pulls a LoginPhoneModel from modelProvider,
 * routes it through LoginPhoneModule.provideMineModel and null-checks the outcome. The static
 * create and provideMineModel let callers construct the factory, or run the provision step,
 * without an existing instance.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.LoginPhoneContract;
import com.music.ji.mvp.model.data.LoginPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPhoneModule_ProvideMineModelFactory implements Factory<LoginPhoneContract.Model> {
  private final LoginPhoneModule module;
  /**
   * Consulted on every get, so whether each caller receives the same model is decided by this
   * provider.
   */
  private final Provider<LoginPhoneModel> modelProvider;

  public LoginPhoneModule_ProvideMineModelFactory(LoginPhoneModule module, Provider<LoginPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPhoneContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static LoginPhoneModule_ProvideMineModelFactory create(LoginPhoneModule module, Provider<LoginPhoneModel> modelProvider) {
    return new LoginPhoneModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * The module returns its argument unchanged, so only a null from the provider makes this throw.
   */
  public static LoginPhoneContract.Model provideMineModel(LoginPhoneModule instance, LoginPhoneModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
