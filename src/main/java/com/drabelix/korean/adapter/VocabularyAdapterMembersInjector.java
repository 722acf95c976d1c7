package com.drabelix.korean.adapter;

import com.drabelix.korean.preferences.AppPreferences;

/**
 * Sets the package-visible store field from the provider; a null target throws
 * NullPointerException rather than leaving the adapter without a store.
 */
public final class VocabularyAdapterMembersInjector implements a.a_2<VocabularyAdapter> {
  private final b.a.a_2<AppPreferences> storeProvider;

  public VocabularyAdapterMembersInjector(b.a.a_2<AppPreferences> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static a.a_2<VocabularyAdapter> create(b.a.a_2<AppPreferences> storeProvider) {  
      return new VocabularyAdapterMembersInjector(storeProvider);
  }

  @Override
  public void a(VocabularyAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.store = storeProvider.b();
  }
}
