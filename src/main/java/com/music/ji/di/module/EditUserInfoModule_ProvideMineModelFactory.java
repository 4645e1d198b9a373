/*
 * Gives Dagger the EditUserInfoContract.Model. The factory holds the module and a
 * Provider<EditUserInfoModel>. Each get() first takes a model from the provider, then hands it to
 * the module's provideMineModel through the static helper, which rejects a null result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.EditUserInfoContract;
import com.music.ji.mvp.model.data.EditUserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditUserInfoModule_ProvideMineModelFactory implements Factory<EditUserInfoContract.Model> {
  private final EditUserInfoModule module;

  private final Provider<EditUserInfoModel> modelProvider;

  public EditUserInfoModule_ProvideMineModelFactory(EditUserInfoModule module,
      Provider<EditUserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditUserInfoContract.Model get() {
    // The provider is called again on each get(); whether the model is fresh or shared depends on
    // the Provider given to create.
    return provideMineModel(module, modelProvider.get());
  }

  public static EditUserInfoModule_ProvideMineModelFactory create(EditUserInfoModule module,
      Provider<EditUserInfoModel> modelProvider) {
    return new EditUserInfoModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static EditUserInfoContract.Model provideMineModel(EditUserInfoModule instance,
      EditUserInfoModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
