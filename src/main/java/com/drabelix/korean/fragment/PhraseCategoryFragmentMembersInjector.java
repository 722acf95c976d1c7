package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.SearchPresenter;

/**
 * Writes PhraseCategoryFragment.presenter5, which is package-private so this class can set it.
 */
public final class PhraseCategoryFragmentMembersInjector implements a.a_2<PhraseCategoryFragment> {
  private final b.a.a_2<SearchPresenter> presenterProvider;

  public PhraseCategoryFragmentMembersInjector(b.a.a_2<SearchPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<PhraseCategoryFragment> create(b.a.a_2<SearchPresenter> presenterProvider) {
    return new PhraseCategoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(PhraseCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter5 = presenterProvider.b();
  }
}
