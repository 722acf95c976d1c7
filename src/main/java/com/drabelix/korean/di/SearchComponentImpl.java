package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.VocabularyListFragment;
import com.drabelix.korean.fragment.VocabularyListFragment_MembersInjector;
import com.drabelix.korean.di2.ContactDaoFactory;
import com.drabelix.korean.di2.ContactDaoModule;
import com.drabelix.korean.presenter.LevelPresenter;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Injects a VocabularyListFragment with a LevelPresenter and AdConfig; io.realm.r, AppPreferences
 * and AdConfig come from the parent AppComponent.
 */
public final class SearchComponentImpl implements SearchInjector {
  private a.a_2<VocabularyListFragment> vocabularyListFragmentMembersInjector;

  private b.a.a_2<LevelPresenter> presenterProvider;

  private b.a.a_2<AdConfig> adConfigProvider;

  private b.a.a_2<AppPreferences> preferencesProvider;

  private b.a.a_2<io.realm.r> realmProvider;

  private SearchComponentImpl(SearchComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SearchComponentBuilder builder() {
    return new SearchComponentBuilder();
  }

  /**
   * The realm and preferences providers must be assigned before ContactDaoFactory.create, and the
   * presenter and AdConfig providers before the members injector, because create takes current
   * field values.
   */
  private void initialize(final SearchComponentBuilder builder) {

    // Each anonymous provider copies builder.appComponent at creation and asks it again on every
    // b() call.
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

    // preferencesProvider reaches only the presenter here; the fragment injector receives just the
    // presenter and AdConfig.
    this.presenterProvider = ContactDaoFactory.create(builder.contactDaoModule, realmProvider, preferencesProvider);

    this.adConfigProvider = new a.a.a_2<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig b() {
        return a.a.b_2.a(
            appComponent.dataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.vocabularyListFragmentMembersInjector = VocabularyListFragment_MembersInjector.create(presenterProvider, adConfigProvider);
  }

  @Override
  public void inject(VocabularyListFragment fragment) {
    vocabularyListFragmentMembersInjector.a(fragment);
  }

  public static final class SearchComponentBuilder {
    private ContactDaoModule contactDaoModule;

    private AppComponent appComponent;

    private SearchComponentBuilder() {}

    public SearchComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * contactDaoModule has no setter, so build() always supplies a new default; only appComponent
     * is required.
     */
    public SearchInjector build() {
      if (contactDaoModule == null) {
        this.contactDaoModule = new ContactDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(this);
    }
  }
}
