/*
 * Supplies MainActivity's two injected fields. create wraps the providers, and each injectMembers
 * call asks both providers for a value and writes it straight into the package-private field,
 * rejecting a null activity with NullPointerException.
 */
package com.drabelix.korean.activity;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Sets MainActivity's preferences and adConfig fields from the two providers passed to the
 * constructor.
 */
public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<AppPreferences> preferencesProvider;

  private final javax.inject.Provider<AdConfig> adConfigProvider;

  public MainActivityMembersInjector(
      javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<AdConfig> adConfigProvider) {
    // These assert checks run only when the JVM has assertions enabled; without them a null
    // provider is kept and fails later on get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
  }

  public static dagger.MembersInjector<MainActivity> create(
      javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<AdConfig> adConfigProvider) {
    return new MainActivityMembersInjector(preferencesProvider, adConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.adConfig = adConfigProvider.get();
  }
}
