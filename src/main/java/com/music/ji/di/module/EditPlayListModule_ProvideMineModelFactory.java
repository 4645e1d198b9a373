/*
 * Gives Dagger the EditPlayListContract.Model. The factory keeps the module and a
 * Provider<EditPlayListModel>. Each get() pulls a model from the provider and passes it through
 * the module's provideMineModel by way of the static helper, which turns a null result into an
 * exception.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditPlayListContract;
import com.music.ji.mvp.model.data.EditPlayListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlayListModule_ProvideMineModelFactory implements Factory<EditPlayListContract.Model> {
  private final EditPlayListModule module;

  private final Provider<EditPlayListModel> modelProvider;

  public EditPlayListModule_ProvideMineModelFactory(EditPlayListModule module,
      Provider<EditPlayListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditPlayListContract.Model get() {
    // The provider is asked on every get(), so whether callers share one model depends on the
    // Provider handed to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static EditPlayListModule_ProvideMineModelFactory create(EditPlayListModule module,
      Provider<EditPlayListModel> modelProvider) {
    return new EditPlayListModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static EditPlayListContract.Model provideMineModel(EditPlayListModule instance,
      EditPlayListModel model) {
    // A null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
