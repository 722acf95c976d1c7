/*
 * Sets GrammarDetailFragment's grammarPresenter from a WordByIdPresenter provider, once per
 * injectMembers call; a null fragment is refused with NullPointerException.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.WordByIdPresenter;

public final class GrammarDetailFragmentMembersInjector implements dagger.MembersInjector<GrammarDetailFragment> {
  private final javax.inject.Provider<WordByIdPresenter> presenterProvider;

  public GrammarDetailFragmentMembersInjector(javax.inject.Provider<WordByIdPresenter> presenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored and fails at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<GrammarDetailFragment> create(javax.inject.Provider<WordByIdPresenter> presenterProvider) {
    return new GrammarDetailFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GrammarDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, which is why grammarPresenter is package-private.
    instance.grammarPresenter = presenterProvider.get();
  }
}
