package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.GrammarListFragment;
import com.drabelix.korean.fragment.GrammarListFragment_MembersInjector;
import com.drabelix.korean.di2.ArticleDaoFactory;
import com.drabelix.korean.di2.ArticleDaoModule;
import com.drabelix.korean.presenter.WordListPresenter;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Injects a GrammarListFragment with a WordListPresenter and AdConfig. io.realm.r, AppPreferences
 * and AdConfig are read from a parent AppComponent.
 */
public final class RepositoryComponentImpl implements FileInjector {
  private b.a.a_2<WordListPresenter> wordListPresenterProvider;

  private b.a.a_2<io.realm.r> realmProvider;

  private b.a.a_2<AppPreferences> preferencesProvider;

  private b.a.a_2<AdConfig> dataSourceProvider;

  private a.a_2<GrammarListFragment> grammarListFragmentMembersInjector;

  private RepositoryComponentImpl(RepositoryComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static RepositoryComponentBuilder builder() {
    return new RepositoryComponentBuilder();
  }

  /**
   * realmProvider and preferencesProvider must be assigned before ArticleDaoFactory.create, and
   * both presenter and AdConfig providers before the members injector, since each create call
   * takes the fields' current values.
   */
  private void initialize(final RepositoryComponentBuilder builder) {

    // Each anonymous provider copies builder.appComponent when it is created; later changes to the
    // builder do not reach this component.
    this.realmProvider = new a.a.a_2<io.realm.r>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.r b() {
        return a.a.b_2.a(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferencesProvider = new a.a.a_2<AppPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppPreferences b() {
        return a.a.b_2.a(
            appComponent.repository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // articleDaoModule is never null here, because build() fills in a default before constructing.
    this.wordListPresenterProvider = ArticleDaoFactory.create(builder.articleDaoModule, realmProvider, preferencesProvider);

    this.dataSourceProvider = new a.a.a_2<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig b() {
        return a.a.b_2.a(
            appComponent.dataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.grammarListFragmentMembersInjector = GrammarListFragment_MembersInjector.create(wordListPresenterProvider, dataSourceProvider);
  }

  @Override
  public void inject(GrammarListFragment fragment) {
    grammarListFragmentMembersInjector.a(fragment);
  }

  public static final class RepositoryComponentBuilder {
    private ArticleDaoModule articleDaoModule;

    private AppComponent appComponent;

    private RepositoryComponentBuilder() {}

    /**
     * Required; build() throws IllegalStateException without it.
     */
    public RepositoryComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * The default module is set before the appComponent check, so a failed build leaves it on the
     * builder for a retry. articleDaoModule has no setter, so it is always this default instance.
     */
    public FileInjector build() {
      if (articleDaoModule == null) {
        this.articleDaoModule = new ArticleDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RepositoryComponentImpl(this);
    }
  }
}
