/*
 * Supplies the RecentlySongContract.Model binding: get takes a RecentlySongModel from the
 * provider, passes it through the module's provideMineModel and null-checks what comes back. No
 * result is cached, so every get call asks the provider again.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.RecentlySongContract;
import com.music.ji.mvp.model.data.RecentlySongModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlySongModule_ProvideMineModelFactory implements Factory<RecentlySongContract.Model> {
  private final RecentlySongModule module;

  private final Provider<RecentlySongModel> modelProvider;

  public RecentlySongModule_ProvideMineModelFactory(
      RecentlySongModule module, Provider<RecentlySongModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecentlySongContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static RecentlySongModule_ProvideMineModelFactory create(
      RecentlySongModule module, Provider<RecentlySongModel> modelProvider) {
    return new RecentlySongModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static variant needing no factory; a null returned by the module throws NullPointerException
   * with this message.
   */
  public static RecentlySongContract.Model provideMineModel(
      RecentlySongModule instance, RecentlySongModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
