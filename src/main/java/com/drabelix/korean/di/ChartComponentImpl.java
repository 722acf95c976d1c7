/*
 * Child component that lets a HangulFragment receive a CategoryListPresenter. build() supplies a
 * default SnippetDaoModule when none is set and requires an AppComponent; initialize then chains a
 * Realm provider that defers to that parent, the presenter provider made by SnippetDaoFactory from
 * both, and the fragment's members injector.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.HangulFragment;
import com.drabelix.korean.fragment.HangulFragmentMembersInjector;
import com.drabelix.korean.di2.SnippetDaoFactory;
import com.drabelix.korean.di2.SnippetDaoModule;
import com.drabelix.korean.presenter.CategoryListPresenter;

/**
 * Injects a HangulFragment with a CategoryListPresenter built on the parent AppComponent's
 * io.realm.Realm.
 */
public final class ChartComponentImpl implements ChartInjector {
  private javax.inject.Provider<CategoryListPresenter> presenterProvider;

  private dagger.MembersInjector<HangulFragment> hangulFragmentMembersInjector;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private ChartComponentImpl(ChartComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ChartComponentBuilder builder() {
    return new ChartComponentBuilder();
  }

  private void initialize(final ChartComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every get() call.
    this.realmProvider = new dagger.internal.Factory<io.realm.Realm>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.Realm get() {
        // A parent that returns null for realm() produces NullPointerException with this message
        // instead of passing null on to the presenter.
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck, so this component keeps no presenter of its own between
    // injections.
    this.presenterProvider = SnippetDaoFactory.create(builder.snippetDaoModule, realmProvider);

    this.hangulFragmentMembersInjector = HangulFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HangulFragment fragment) {
    hangulFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class ChartComponentBuilder {
    private SnippetDaoModule snippetDaoModule;

    private AppComponent appComponent;

    private ChartComponentBuilder() {}

    public ChartComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChartInjector build() {
      // No setter for the module exists on this builder, so the default is always used: created on
      // the first build() and kept by the builder for any later one.
      if (snippetDaoModule == null) {
        this.snippetDaoModule = new SnippetDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChartComponentImpl(this);
    }
  }
}
