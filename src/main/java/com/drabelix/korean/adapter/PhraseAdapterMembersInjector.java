/*
 * Dagger members injector that fills PhraseAdapter's store field from a provider. A null instance
 * passed to injectMembers throws NullPointerException.
 */
package com.drabelix.korean.adapter;

import com.drabelix.korean.preferences.AppPreferences;

public final class PhraseAdapterMembersInjector implements dagger.MembersInjector<PhraseAdapter> {
  private final javax.inject.Provider<AppPreferences> storeProvider;

  public PhraseAdapterMembersInjector(javax.inject.Provider<AppPreferences> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static dagger.MembersInjector<PhraseAdapter> create(javax.inject.Provider<AppPreferences> storeProvider) {  
      return new PhraseAdapterMembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(PhraseAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider call happens on each injection, so instance sharing depends on how
    // AppPreferences is bound.
    instance.store = storeProvider.get();
  }
}
