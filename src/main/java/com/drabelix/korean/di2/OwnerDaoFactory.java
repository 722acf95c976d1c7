/*
 * Dagger factory for ItemListPresenter. Each get() takes a Realm from its provider and passes it
 * to OwnerDaoModule.provideOwnerDao; no preferences dependency is involved.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.ItemListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class OwnerDaoFactory implements Factory<ItemListPresenter> {
  private final OwnerDaoModule module;

  private final Provider<Realm> realmProvider;

  public OwnerDaoFactory(OwnerDaoModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static Factory<ItemListPresenter> create(
      OwnerDaoModule module, Provider<Realm> realmProvider) {
    return new OwnerDaoFactory(module, realmProvider);
  }

  @Override
  public ItemListPresenter get() {
    // A null return from the module makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideOwnerDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
