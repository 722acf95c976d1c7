/*
 * Fills PhraseCategoryFragment's SearchPresenter field from a provider; each injectMembers call
 * refuses a null fragment, then asks the provider once.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.SearchPresenter;

/**
 * Writes PhraseCategoryFragment.presenter, which is package-private so this class can set it.
 */
public final class PhraseCategoryFragmentMembersInjector implements dagger.MembersInjector<PhraseCategoryFragment> {
  private final javax.inject.Provider<SearchPresenter> presenterProvider;

  public PhraseCategoryFragmentMembersInjector(javax.inject.Provider<SearchPresenter> presenterProvider) {
    // Active only with assertions enabled; otherwise a null provider fails at get() in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PhraseCategoryFragment> create(javax.inject.Provider<SearchPresenter> presenterProvider) {
    // Same as calling the constructor.
    return new PhraseCategoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhraseCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether fragments share one SearchPresenter depends on the provider's scoping.
    instance.presenter = presenterProvider.get();
  }
}
