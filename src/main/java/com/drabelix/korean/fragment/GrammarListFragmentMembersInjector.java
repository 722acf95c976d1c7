package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.WordListPresenter;
import com.drabelix.korean.premium.AdConfig;

/**
 * Fills both package-private fields of GrammarListFragment, presenter3 and premiumManager, from
 * their providers.
 */
public final class GrammarListFragmentMembersInjector implements a.a_2<GrammarListFragment> {
  private final b.a.a_2<WordListPresenter> presenterProvider;
  private final b.a.a_2<AdConfig> premiumManagerProvider;

  public GrammarListFragmentMembersInjector(
          b.a.a_2<WordListPresenter> presenterProvider,
          b.a.a_2<AdConfig> premiumManagerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider surfaces later,
    // when a() calls b() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert premiumManagerProvider != null;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  public static a.a_2<GrammarListFragment> create(
          b.a.a_2<WordListPresenter> presenterProvider,
          b.a.a_2<AdConfig> premiumManagerProvider) {
    return new GrammarListFragmentMembersInjector(presenterProvider, premiumManagerProvider);
  }

  @Override
  public void a(GrammarListFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter3 = presenterProvider.b();
    instance.premiumManager = premiumManagerProvider.b();
  }
}
