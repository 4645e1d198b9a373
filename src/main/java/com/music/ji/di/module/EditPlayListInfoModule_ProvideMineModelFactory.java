/*
 * Gives Dagger the EditPlayListInfoContract.Model. The factory holds the module and a
 * Provider<EditPlayListInfoModel>. Every get() first takes a model from the provider, then hands
 * it to the module's provideMineModel through the static helper, which turns a null result into a
 * NullPointerException.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditPlayListInfoContract;
import com.music.ji.mvp.model.data.EditPlayListInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlayListInfoModule_ProvideMineModelFactory implements Factory<EditPlayListInfoContract.Model> {
  private final EditPlayListInfoModule module;

  private final Provider<EditPlayListInfoModel> modelProvider;

  public EditPlayListInfoModule_ProvideMineModelFactory(EditPlayListInfoModule module,
      Provider<EditPlayListInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditPlayListInfoContract.Model get() {
    // The provider is called on each get(); whether each call yields a new model depends on the
    // Provider passed to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static EditPlayListInfoModule_ProvideMineModelFactory create(EditPlayListInfoModule module,
      Provider<EditPlayListInfoModel> modelProvider) {
    return new EditPlayListInfoModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static EditPlayListInfoContract.Model provideMineModel(EditPlayListInfoModule instance,
      EditPlayListInfoModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
