/*
 * Supplies the PersonListContract.View binding by asking the held PersonListModule for its view on
 * each get call; it takes no provider input and stores no result.
 */
package com.music.ji.di.module;

import com.music.ji.mvp.contract.PersonListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonListModule_ProvideMineViewFactory implements Factory<PersonListContract.View> {
  private final PersonListModule module;

  public PersonListModule_ProvideMineViewFactory(PersonListModule module) {
    this.module = module;
  }

  @Override
  public PersonListContract.View get() {
    return provideMineView(module);
  }

  public static PersonListModule_ProvideMineViewFactory create(PersonListModule module) {
    return new PersonListModule_ProvideMineViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw NullPointerException rather than return null.
   */
  public static PersonListContract.View provideMineView(PersonListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMineView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
