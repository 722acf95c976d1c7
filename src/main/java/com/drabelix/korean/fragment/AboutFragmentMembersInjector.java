package com.drabelix.korean.fragment;

import com.drabelix.korean.premium.AdConfig;

/**
 * Writes AboutFragment.premiumManager. That field is package-private so this class, in the same
 * package, can set it.
 */
public final class AboutFragmentMembersInjector implements a.a_2<AboutFragment> {
  private final b.a.a_2<AdConfig> premiumManagerProvider;

  public AboutFragmentMembersInjector(b.a.a_2<AdConfig> premiumManagerProvider) {
    // Checked only when assertions are enabled.
    assert premiumManagerProvider != null;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static a.a_2<AboutFragment> create(b.a.a_2<AdConfig> premiumManagerProvider) {
    return new AboutFragmentMembersInjector(premiumManagerProvider);
  }

  @Override
  public void a(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.premiumManager = premiumManagerProvider.b();
  }
}
