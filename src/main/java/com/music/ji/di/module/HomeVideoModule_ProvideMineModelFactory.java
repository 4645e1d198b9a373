/*
 * Supplies the HomeVideoContract.Model binding: get asks modelProvider for a HomeVideoModel,
 * passes it to the module's provideMineModel and rejects a null result. The static create and
 * provideMineModel let callers build the factory, or run the provision step directly, without
 * calling get.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.HomeVideoContract;
import com.music.ji.mvp.model.data.HomeVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVideoModule_ProvideMineModelFactory implements Factory<HomeVideoContract.Model> {
  private final HomeVideoModule module;
  /**
   * Queried once per get call, so whether each call sees a fresh or a shared model is up to this
   * provider.
   */
  private final Provider<HomeVideoModel> modelProvider;

  public HomeVideoModule_ProvideMineModelFactory(HomeVideoModule module, Provider<HomeVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeVideoContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static HomeVideoModule_ProvideMineModelFactory create(HomeVideoModule module, Provider<HomeVideoModel> modelProvider) {
    return new HomeVideoModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static HomeVideoContract.Model provideMineModel(HomeVideoModule instance, HomeVideoModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
