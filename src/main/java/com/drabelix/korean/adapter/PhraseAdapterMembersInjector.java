package com.drabelix.korean.adapter;

import com.drabelix.korean.preferences.AppPreferences;

public final class PhraseAdapterMembersInjector implements a.a_2<PhraseAdapter> {
  private final b.a.a_2<AppPreferences> storeProvider;

  public PhraseAdapterMembersInjector(b.a.a_2<AppPreferences> storeProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static a.a_2<PhraseAdapter> create(b.a.a_2<AppPreferences> storeProvider) {  
      return new PhraseAdapterMembersInjector(storeProvider);
  }

  @Override
  public void a(PhraseAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.store = storeProvider.b();
  }
}
