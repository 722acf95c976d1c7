package com.drabelix.korean.adapter;

import com.drabelix.korean.preferences.AppPreferences;

public final class GrammarAdapterMembersInjector implements a.a_2<GrammarAdapter> {
  private final b.a.a_2<AppPreferences> storeProvider;

  public GrammarAdapterMembersInjector(b.a.a_2<AppPreferences> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static a.a_2<GrammarAdapter> create(b.a.a_2<AppPreferences> storeProvider) {  
      return new GrammarAdapterMembersInjector(storeProvider);
  }

  /**
   * Sets the package-visible store field from the provider. A null target fails at once with
   * NullPointerException rather than leaving a store-less adapter.
   */
  @Override
  public void a(GrammarAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.store = storeProvider.b();
  }
}
