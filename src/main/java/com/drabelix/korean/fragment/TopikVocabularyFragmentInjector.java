package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.ItemListPresenter;

/**
 * Sets TopikVocabularyFragment.presenter from its provider. The constructor asserts the provider
 * is non-null.
 */
public final class TopikVocabularyFragmentInjector implements a.a_2<TopikVocabularyFragment> {
  private final b.a.a_2<ItemListPresenter> presenterProvider;

  public TopikVocabularyFragmentInjector(b.a.a_2<ItemListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<TopikVocabularyFragment> create(
      b.a.a_2<ItemListPresenter> presenterProvider) {
    return new TopikVocabularyFragmentInjector(presenterProvider);
  }

  @Override
  public void a(TopikVocabularyFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
