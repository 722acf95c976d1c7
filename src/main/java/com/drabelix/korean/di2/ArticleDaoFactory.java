/*
 * Dagger factory for WordListPresenter. Each get() pulls a Realm and an AppPreferences from its
 * providers and passes them to ArticleDaoModule.provideArticleDao, so both dependencies are
 * resolved at call time rather than when the factory is built.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.WordListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class ArticleDaoFactory implements Factory<WordListPresenter> {
  private final ArticleDaoModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<AppPreferences> storageProvider;

  public ArticleDaoFactory(
      ArticleDaoModule module,
      Provider<Realm> realmProvider,
      Provider<AppPreferences> storageProvider) {
    // These checks run only when assertions are enabled; with them off, a null argument shows up
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<WordListPresenter> create(
      ArticleDaoModule module,
      Provider<Realm> realmProvider,
      Provider<AppPreferences> storageProvider) {
    return new ArticleDaoFactory(module, realmProvider, storageProvider);
  }

  @Override
  public WordListPresenter get() {
    // A null presenter from the module makes checkNotNull throw NullPointerException with the
    // message below, because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideArticleDao(realmProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
