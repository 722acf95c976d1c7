/*
 * Sets AboutFragment's premiumManager from a provider, asking it once per injectMembers call and
 * refusing a null fragment.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.config.AdConfig;

public final class AboutFragmentMembersInjector implements dagger.MembersInjector<AboutFragment> {
  private final javax.inject.Provider<AdConfig> premiumManagerProvider;

  public AboutFragmentMembersInjector(javax.inject.Provider<AdConfig> premiumManagerProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails later at get().
    assert premiumManagerProvider != null;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static dagger.MembersInjector<AboutFragment> create(javax.inject.Provider<AdConfig> premiumManagerProvider) {
    return new AboutFragmentMembersInjector(premiumManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why premiumManager is not private.
    instance.premiumManager = premiumManagerProvider.get();
  }
}
