/*
 * Dagger members injector for PhraseListFragment. injectMembers copies one value from each of
 * three providers into the fragment's package-visible presenter, settings and adConfig fields,
 * which the fragment reads only after its injectDependencies call.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;

public final class PhraseListFragmentInjector implements dagger.MembersInjector<PhraseListFragment> {
  private final javax.inject.Provider<PhraseByCategoryPresenter> presenterProvider;
  private final javax.inject.Provider<AppPreferences> settingsProvider;
  private final javax.inject.Provider<AdConfig> adConfigProvider;

  public PhraseListFragmentInjector(
      javax.inject.Provider<PhraseByCategoryPresenter> presenterProvider,
      javax.inject.Provider<AppPreferences> settingsProvider,
      javax.inject.Provider<AdConfig> adConfigProvider) {
    // Java assert statements only run when assertions are enabled. Otherwise a null provider is
    // stored and only fails at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static dagger.MembersInjector<PhraseListFragment> create(
      javax.inject.Provider<PhraseByCategoryPresenter> presenterProvider,
      javax.inject.Provider<AppPreferences> settingsProvider,
      javax.inject.Provider<AdConfig> adConfigProvider) {
    return new PhraseListFragmentInjector(presenterProvider, settingsProvider, adConfigProvider);
  }

  @Override
  public void injectMembers(PhraseListFragment instance) {
    // A null target fails fast with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection. Whether each call yields a fresh instance or a shared
    // one depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.settings = settingsProvider.get();
    instance.adConfig = adConfigProvider.get();
  }
}
