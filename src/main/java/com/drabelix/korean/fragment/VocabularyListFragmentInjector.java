package com.drabelix.korean.fragment;

import com.drabelix.korean.ads.AdConfig;
import com.drabelix.korean.presenter.LevelPresenter;

/**
 * Fills VocabularyListFragment's presenter and adConfig fields from their providers.
 */
public final class VocabularyListFragmentInjector implements a.a_2<VocabularyListFragment> {
  private final b.a.a_2<LevelPresenter> presenterProvider;
  private final b.a.a_2<AdConfig> adConfigProvider;

  public VocabularyListFragmentInjector(
      b.a.a_2<LevelPresenter> presenterProvider,
      b.a.a_2<AdConfig> adConfigProvider) {
    // Both providers must be non-null. This is only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
  }

  public static a.a_2<VocabularyListFragment> create(
      b.a.a_2<LevelPresenter> presenterProvider,
      b.a.a_2<AdConfig> adConfigProvider) {
    return new VocabularyListFragmentInjector(presenterProvider, adConfigProvider);
  }

  @Override
  public void a(VocabularyListFragment instance) {
    // A null fragment is rejected. Otherwise each call asks both providers once for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    instance.adConfig = adConfigProvider.b();
  }
}
