package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.WordListPresenter;
import com.drabelix.korean.config.AdConfig;

/**
 * Fills both package-private fields of GrammarListFragment, presenter and premiumManager, from
 * their providers.
 */
public final class GrammarListFragmentMembersInjector implements dagger.MembersInjector<GrammarListFragment> {
  private final javax.inject.Provider<WordListPresenter> presenterProvider;
  private final javax.inject.Provider<AdConfig> premiumManagerProvider;

  public GrammarListFragmentMembersInjector(
          javax.inject.Provider<WordListPresenter> presenterProvider,
          javax.inject.Provider<AdConfig> premiumManagerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider surfaces later,
    // when injectMembers() calls get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert premiumManagerProvider != null;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static dagger.MembersInjector<GrammarListFragment> create(
          javax.inject.Provider<WordListPresenter> presenterProvider,
          javax.inject.Provider<AdConfig> premiumManagerProvider) {
    return new GrammarListFragmentMembersInjector(presenterProvider, premiumManagerProvider);
  }

  @Override
  public void injectMembers(GrammarListFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.premiumManager = premiumManagerProvider.get();
  }
}
