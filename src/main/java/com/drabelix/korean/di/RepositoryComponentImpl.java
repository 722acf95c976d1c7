/*
 * Wires a GrammarListFragment's dependencies from an AppComponent parent. build() fills in a
 * default ArticleDaoModule, since the builder offers no setter for it, and insists on the parent;
 * initialize then creates pass-through providers for Realm and preferences, hands them to
 * ArticleDaoFactory for the WordListPresenter provider, and adds an AdConfig pass-through for the
 * injector. The pass-through providers do not cache; each get() goes back to the parent.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.GrammarListFragment;
import com.drabelix.korean.fragment.GrammarListFragmentMembersInjector;
import com.drabelix.korean.di2.ArticleDaoFactory;
import com.drabelix.korean.di2.ArticleDaoModule;
import com.drabelix.korean.presenter.WordListPresenter;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Injects a GrammarListFragment with a WordListPresenter and AdConfig. io.realm.Realm, AppPreferences
 * and AdConfig are read from a parent AppComponent.
 */
public final class RepositoryComponentImpl implements FileInjector {
  private javax.inject.Provider<WordListPresenter> wordListPresenterProvider;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private javax.inject.Provider<AppPreferences> preferencesProvider;

  private javax.inject.Provider<AdConfig> adConfigProvider;

  private dagger.MembersInjector<GrammarListFragment> grammarListFragmentMembersInjector;

  private RepositoryComponentImpl(RepositoryComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static RepositoryComponentBuilder builder() {
    return new RepositoryComponentBuilder();
  }

  private void initialize(final RepositoryComponentBuilder builder) {

    // Declared first because ArticleDaoFactory below captures it; a get() on it calls
    // appComponent.realm() and turns null into NullPointerException.
    this.realmProvider = new dagger.internal.Factory<io.realm.Realm>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.Realm get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferencesProvider = new dagger.internal.Factory<AppPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppPreferences get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter provider is used as the factory returns it, without a DoubleCheck wrapper,
    // unlike the singletons in AppComponentImpl.
    this.wordListPresenterProvider = ArticleDaoFactory.create(builder.articleDaoModule, realmProvider, preferencesProvider);

    this.adConfigProvider = new dagger.internal.Factory<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.adConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes only the presenter and AdConfig providers; the preferences provider reaches the
    // presenter factory but not this injector.
    this.grammarListFragmentMembersInjector = GrammarListFragmentMembersInjector.create(wordListPresenterProvider, adConfigProvider);
  }

  @Override
  public void inject(GrammarListFragment fragment) {
    grammarListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class RepositoryComponentBuilder {
    private ArticleDaoModule articleDaoModule;

    private AppComponent appComponent;

    private RepositoryComponentBuilder() {}

    public RepositoryComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FileInjector build() {
      if (articleDaoModule == null) {
        this.articleDaoModule = new ArticleDaoModule();
      }
      // The parent is mandatory: every provider in this component dereferences it on get().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RepositoryComponentImpl(this);
    }
  }
}
