package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.WordByIdPresenter;

/**
 * Writes GrammarDetailFragment.grammarPresenter, which is package-private so this class can set
 * it.
 */
public final class GrammarDetailFragmentMembersInjector implements a.a_2<GrammarDetailFragment> {
  private final b.a.a_2<WordByIdPresenter> presenterProvider;

  public GrammarDetailFragmentMembersInjector(b.a.a_2<WordByIdPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<GrammarDetailFragment> create(b.a.a_2<WordByIdPresenter> presenterProvider) {
    return new GrammarDetailFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(GrammarDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.grammarPresenter = presenterProvider.b();
  }
}
