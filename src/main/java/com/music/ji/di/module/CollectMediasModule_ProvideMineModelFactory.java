/*
 * Provides CollectMediasContract.Model to the injection graph. On each get() it obtains a
 * CollectMediasModel from modelProvider, passes it to the module's provideMineModel, and
 * null-checks the outcome. This class caches neither value, so repeated get() calls ask the
 * provider again every time.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CollectMediasContract;
import com.music.ji.mvp.model.data.CollectMediasModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectMediasModule_ProvideMineModelFactory implements Factory<CollectMediasContract.Model> {
  private final CollectMediasModule module;

  private final Provider<CollectMediasModel> modelProvider;

  public CollectMediasModule_ProvideMineModelFactory(CollectMediasModule module,
      Provider<CollectMediasModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectMediasContract.Model get() {
    // The provider must be called first because the module method takes the model as its
    // parameter.
    return provideMineModel(module, modelProvider.get());
  }

  public static CollectMediasModule_ProvideMineModelFactory create(CollectMediasModule module,
      Provider<CollectMediasModel> modelProvider) {
    return new CollectMediasModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static form that needs no factory instance. A null from the module makes checkNotNull throw a
   * NullPointerException with the message below.
   */
  public static CollectMediasContract.Model provideMineModel(CollectMediasModule instance,
      CollectMediasModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
