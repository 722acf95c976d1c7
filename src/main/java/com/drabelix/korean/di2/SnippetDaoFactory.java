/*
 * Dagger factory for CategoryListPresenter. Each get() takes a Realm from its provider and passes
 * it to SnippetDaoModule.provideSnippetDao, so the database handle is resolved at call time.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.CategoryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class SnippetDaoFactory implements Factory<CategoryListPresenter> {
  private final SnippetDaoModule module;

  private final Provider<Realm> realmProvider;

  public SnippetDaoFactory(SnippetDaoModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static Factory<CategoryListPresenter> create(
      SnippetDaoModule module, Provider<Realm> realmProvider) {
    return new SnippetDaoFactory(module, realmProvider);
  }

  @Override
  public CategoryListPresenter get() {
    // A null return from the module makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSnippetDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
