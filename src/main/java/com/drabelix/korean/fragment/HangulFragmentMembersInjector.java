package com.drabelix.korean.fragment;

import com.drabelix.korean.presenter.CategoryListPresenter;

/**
 * Writes HangulFragment.presenter4, which is package-private so this class can set it.
 */
public final class HangulFragmentMembersInjector implements a.a_2<HangulFragment> {
  private final b.a.a_2<CategoryListPresenter> presenterProvider;

  public HangulFragmentMembersInjector(b.a.a_2<CategoryListPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<HangulFragment> create(b.a.a_2<CategoryListPresenter> presenterProvider) {
    return new HangulFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(HangulFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter4 = presenterProvider.b();
  }
}
