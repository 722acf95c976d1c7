/*
 * Dagger members injector that copies a LevelPresenter and an AdConfig from their providers into
 * VocabularyListFragment's package-visible presenter and adConfig fields. The fragment runs it
 * from injectDependencies in onCreateView.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.presenter.LevelPresenter;

public final class VocabularyListFragmentInjector implements dagger.MembersInjector<VocabularyListFragment> {
  private final javax.inject.Provider<LevelPresenter> presenterProvider;
  private final javax.inject.Provider<AdConfig> adConfigProvider;

  public VocabularyListFragmentInjector(
      javax.inject.Provider<LevelPresenter> presenterProvider,
      javax.inject.Provider<AdConfig> adConfigProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adConfigProvider != null;
    this.adConfigProvider = adConfigProvider;
  }

  public static dagger.MembersInjector<VocabularyListFragment> create(
      javax.inject.Provider<LevelPresenter> presenterProvider,
      javax.inject.Provider<AdConfig> adConfigProvider) {
    return new VocabularyListFragmentInjector(presenterProvider, adConfigProvider);
  }

  @Override
  public void injectMembers(VocabularyListFragment instance) {
    // A null target fails immediately with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injection. Its scoping decides whether instances are
    // shared.
    instance.presenter = presenterProvider.get();
    instance.adConfig = adConfigProvider.get();
  }
}
