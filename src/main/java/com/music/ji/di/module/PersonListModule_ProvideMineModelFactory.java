/*
 * Supplies the PersonListContract.Model binding: get pulls a PersonListModel from the held
 * provider, passes it through the module's provideMineModel and returns the result after a null
 * check. The factory keeps no result, so every get call asks the provider again.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PersonListContract;
import com.music.ji.mvp.model.data.PersonListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonListModule_ProvideMineModelFactory implements Factory<PersonListContract.Model> {
  private final PersonListModule module;

  private final Provider<PersonListModel> modelProvider;

  public PersonListModule_ProvideMineModelFactory(
      PersonListModule module, Provider<PersonListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonListContract.Model get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static PersonListModule_ProvideMineModelFactory create(
      PersonListModule module, Provider<PersonListModel> modelProvider) {
    return new PersonListModule_ProvideMineModelFactory(module, modelProvider);
  }

  /**
   * Static form that needs no factory instance; if the module returns null, this throws
   * NullPointerException carrying the given message instead of passing null on.
   */
  public static PersonListContract.Model provideMineModel(
      PersonListModule instance, PersonListModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
