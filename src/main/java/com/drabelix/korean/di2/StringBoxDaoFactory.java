/*
 * Dagger factory for SearchPresenter. Each get() takes a Realm from its provider and passes it to
 * StringBoxDaoModule.provideStringBoxDao, so the database handle is resolved at call time.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class StringBoxDaoFactory implements Factory<SearchPresenter> {
  private final StringBoxDaoModule module;

  private final Provider<Realm> realmProvider;

  public StringBoxDaoFactory(StringBoxDaoModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static Factory<SearchPresenter> create(
      StringBoxDaoModule module, Provider<Realm> realmProvider) {
    return new StringBoxDaoFactory(module, realmProvider);
  }

  @Override
  public SearchPresenter get() {
    // A null return from the module makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideStringBoxDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
