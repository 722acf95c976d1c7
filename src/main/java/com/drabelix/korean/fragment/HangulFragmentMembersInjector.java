/*
 * Fills HangulFragment's CategoryListPresenter from a provider each time injectMembers runs, after
 * refusing a null fragment.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.CategoryListPresenter;

/**
 * Writes HangulFragment.presenter, which is package-private so this class can set it.
 */
public final class HangulFragmentMembersInjector implements dagger.MembersInjector<HangulFragment> {
  private final javax.inject.Provider<CategoryListPresenter> presenterProvider;

  public HangulFragmentMembersInjector(javax.inject.Provider<CategoryListPresenter> presenterProvider) {
    // Checked only with assertions enabled; without them a null provider fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HangulFragment> create(javax.inject.Provider<CategoryListPresenter> presenterProvider) {
    // Static factory that behaves like the constructor.
    return new HangulFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HangulFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection: a scoped provider can hand every fragment the same presenter, while
    // an unscoped one gives a new instance.
    instance.presenter = presenterProvider.get();
  }
}
