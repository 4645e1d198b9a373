/*
 * Gives Dagger the CreatorCenterContract.Model. The factory holds the module and a
 * Provider<CreatorCenterModel>. On each get() it takes a model from the provider and hands it to
 * the module's provideMineModel through the static helper, which rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CreatorCenterContract;
import com.music.ji.mvp.model.data.CreatorCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatorCenterModule_ProvideMineModelFactory implements Factory<CreatorCenterContract.Model> {
  private final CreatorCenterModule module;

  private final Provider<CreatorCenterModel> modelProvider;

  public CreatorCenterModule_ProvideMineModelFactory(CreatorCenterModule module,
      Provider<CreatorCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreatorCenterContract.Model get() {
    // The provider is called on every get(); whether a new model is returned each time depends on
    // the Provider given to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static CreatorCenterModule_ProvideMineModelFactory create(CreatorCenterModule module,
      Provider<CreatorCenterModel> modelProvider) {
    return new CreatorCenterModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static CreatorCenterContract.Model provideMineModel(CreatorCenterModule instance,
      CreatorCenterModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
