/*
 * Dagger members injector that sets VocabularyAdapter's store field from a provider. A null
 * instance passed to injectMembers throws NullPointerException.
 */
package com.drabelix.korean.adapter;

import com.drabelix.korean.preferences.AppPreferences;

public final class VocabularyAdapterMembersInjector implements dagger.MembersInjector<VocabularyAdapter> {
  private final javax.inject.Provider<AppPreferences> storeProvider;

  public VocabularyAdapterMembersInjector(javax.inject.Provider<AppPreferences> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static dagger.MembersInjector<VocabularyAdapter> create(javax.inject.Provider<AppPreferences> storeProvider) {  
      return new VocabularyAdapterMembersInjector(storeProvider);
  }

  @Override
  public void injectMembers(VocabularyAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether adapters share one AppPreferences
    // depends on its binding.
    instance.store = storeProvider.get();
  }
}
