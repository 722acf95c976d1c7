/*
 * Dagger members injector that assigns GrammarAdapter's store field from a provider. Passing null
 * to injectMembers throws NullPointerException.
 */
package com.drabelix.korean.adapter;

import com.drabelix.korean.preferences.AppPreferences;

public final class GrammarAdapterMembersInjector implements dagger.MembersInjector<GrammarAdapter> {
  private final javax.inject.Provider<AppPreferences> storeProvider;

  public GrammarAdapterMembersInjector(javax.inject.Provider<AppPreferences> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static dagger.MembersInjector<GrammarAdapter> create(javax.inject.Provider<AppPreferences> storeProvider) {  
      return new GrammarAdapterMembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(GrammarAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether adapters share one AppPreferences
    // depends on how it is bound.
    instance.store = storeProvider.get();
  }
}
