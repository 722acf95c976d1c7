package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.ItemListPresenter;

/**
 * Sets TopikVocabularyFragment.presenter from its provider. The constructor asserts the provider
 * is non-null.
 */
public final class TopikVocabularyFragmentInjector implements dagger.MembersInjector<TopikVocabularyFragment> {
  private final javax.inject.Provider<ItemListPresenter> presenterProvider;

  public TopikVocabularyFragmentInjector(javax.inject.Provider<ItemListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TopikVocabularyFragment> create(
      javax.inject.Provider<ItemListPresenter> presenterProvider) {
    return new TopikVocabularyFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopikVocabularyFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
