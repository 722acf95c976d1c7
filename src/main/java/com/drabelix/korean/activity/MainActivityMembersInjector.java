package com.drabelix.korean.activity;

import com.drabelix.korean.ads.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Sets MainActivity's preferences and analytics fields from the two providers passed to the
 * constructor.
 */
public final class MainActivityMembersInjector implements a.a_2<MainActivity> {
  private final b.a.a_2<AppPreferences> preferencesProvider;

  private final b.a.a_2<AdConfig> analyticsProvider;

  public MainActivityMembersInjector(
      b.a.a_2<AppPreferences> preferencesProvider, b.a.a_2<AdConfig> analyticsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static a.a_2<MainActivity> create(
      b.a.a_2<AppPreferences> preferencesProvider, b.a.a_2<AdConfig> analyticsProvider) {
    return new MainActivityMembersInjector(preferencesProvider, analyticsProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // A null instance fails here with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.b();
    instance.analytics = analyticsProvider.b();
  }
}
