/*
 * Dagger factory for PhraseByCategoryPresenter. Each get() pulls a Realm and an AppPreferences
 * from its providers and passes them to SectionDaoModule.provideSectionDao, so both dependencies
 * are resolved at call time rather than when the factory is built.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class SectionDaoFactory implements Factory<PhraseByCategoryPresenter> {
  private final SectionDaoModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<AppPreferences> storageProvider;

  public SectionDaoFactory(
      SectionDaoModule module,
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

  public static Factory<PhraseByCategoryPresenter> create(
      SectionDaoModule module,
      Provider<Realm> realmProvider,
      Provider<AppPreferences> storageProvider) {
    return new SectionDaoFactory(module, realmProvider, storageProvider);
  }

  @Override
  public PhraseByCategoryPresenter get() {
    // A null presenter from the module makes checkNotNull throw NullPointerException with the
    // message below, because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideSectionDao(realmProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
