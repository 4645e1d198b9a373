/*
 * Hands Dagger the unregister Model on demand: get() asks the UnRegisterModel provider for an
 * instance, passes it through the module's provideMineModel, and rejects a null result. The static
 * create and provideMineModel let callers build the factory, or run the binding directly, without
 * going through get().
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.UnRegisterContract;
import com.music.ji.mvp.model.data.UnRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnRegisterModule_ProvideMineModelFactory implements Factory<UnRegisterContract.Model> {
  private final UnRegisterModule module;

  private final Provider<UnRegisterModel> modelProvider;

  public UnRegisterModule_ProvideMineModelFactory(
      UnRegisterModule module, Provider<UnRegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UnRegisterContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static UnRegisterModule_ProvideMineModelFactory create(
      UnRegisterModule module, Provider<UnRegisterModel> modelProvider) {
    return new UnRegisterModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static UnRegisterContract.Model provideMineModel(
      UnRegisterModule instance, UnRegisterModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
