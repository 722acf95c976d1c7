/*
 * Dagger factory for WordByIdPresenter. Each get() takes a Realm from its provider and passes it
 * to TagDaoModule.provideTagDao, so the handle is resolved at call time.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.WordByIdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class TagDaoFactory implements Factory<WordByIdPresenter> {
  private final TagDaoModule module;

  private final Provider<Realm> realmProvider;

  public TagDaoFactory(TagDaoModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static Factory<WordByIdPresenter> create(
      TagDaoModule module, Provider<Realm> realmProvider) {
    return new TagDaoFactory(module, realmProvider);
  }

  @Override
  public WordByIdPresenter get() {
    // A null return from the module makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideTagDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
