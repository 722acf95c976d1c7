/*
 * Dagger factory for LevelPresenter. Each get() pulls a Realm and an AppPreferences from its
 * providers and passes them to ContactDaoModule.provideContactDao, so both dependencies are
 * resolved at call time rather than at construction.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.LevelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class ContactDaoFactory implements Factory<LevelPresenter> {
  private final ContactDaoModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<AppPreferences> storageProvider;

  public ContactDaoFactory(
      ContactDaoModule module,
      Provider<Realm> realmProvider,
      Provider<AppPreferences> storageProvider) {
    // These checks run only when assertions are enabled; with them off, a null argument surfaces
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<LevelPresenter> create(
      ContactDaoModule module,
      Provider<Realm> realmProvider,
      Provider<AppPreferences> storageProvider) {
    return new ContactDaoFactory(module, realmProvider, storageProvider);
  }

  @Override
  public LevelPresenter get() {
    // A null presenter from the module makes checkNotNull throw NullPointerException with the
    // message below, because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideContactDao(realmProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
