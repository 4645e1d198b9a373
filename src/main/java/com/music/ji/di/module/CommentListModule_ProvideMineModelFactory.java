/*
 * Gives Dagger the CommentListContract.Model. The factory keeps the module and a
 * Provider<CommentListModel>. Each get() first pulls a model from that provider, then passes it
 * through the module's provideMineModel by way of the static helper, which turns a null result
 * into an exception.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.CommentListContract;
import com.music.ji.mvp.model.data.CommentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListModule_ProvideMineModelFactory implements Factory<CommentListContract.Model> {
  private final CommentListModule module;

  private final Provider<CommentListModel> modelProvider;

  public CommentListModule_ProvideMineModelFactory(CommentListModule module,
      Provider<CommentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentListContract.Model get() {
    // The provider is asked again on every get(), so whether callers share one model depends on
    // the Provider passed to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static CommentListModule_ProvideMineModelFactory create(CommentListModule module,
      Provider<CommentListModel> modelProvider) {
    return new CommentListModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static CommentListContract.Model provideMineModel(CommentListModule instance,
      CommentListModel model) {
    // A null from the module method ends in a NullPointerException carrying this message, not a
    // null model.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
