package com.drabelix.korean.fragment;

import com.drabelix.korean.ads.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;

/**
 * Fills the package-visible presenter, settings and adConfig fields of PhraseListFragment from its
 * three providers.
 */
public final class PhraseListFragmentInjector implements a.a_2<PhraseListFragment> {
  private final b.a.a_2<PhraseByCategoryPresenter> presenterProvider;
  private final b.a.a_2<AppPreferences> settingsProvider;
  private final b.a.a_2<AdConfig> adConfigProvider;

  public PhraseListFragmentInjector(
      b.a.a_2<PhraseByCategoryPresenter> presenterProvider,
      b.a.a_2<AppPreferences> settingsProvider,
      b.a.a_2<AdConfig> adConfigProvider) {
    // All providers must be non-null. These asserts only check that when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
  }

  public static a.a_2<PhraseListFragment> create(
      b.a.a_2<PhraseByCategoryPresenter> presenterProvider,
      b.a.a_2<AppPreferences> settingsProvider,
      b.a.a_2<AdConfig> adConfigProvider) {
    return new PhraseListFragmentInjector(presenterProvider, settingsProvider, adConfigProvider);
  }

  @Override
  public void a(PhraseListFragment instance) {
    // A null fragment is rejected. Otherwise each call asks every provider once for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    instance.settings = settingsProvider.b();
    instance.adConfig = adConfigProvider.b();
  }
}
