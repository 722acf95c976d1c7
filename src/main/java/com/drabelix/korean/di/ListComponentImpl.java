package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.PhraseListFragment;
import com.drabelix.korean.fragment.PhraseListFragment_MembersInjector;
import com.drabelix.korean.di2.SectionDaoFactory;
import com.drabelix.korean.di2.SectionDaoModule;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Injects a PhraseListFragment with a PhraseByCategoryPresenter, AppPreferences and AdConfig, all
 * rooted in the parent AppComponent.
 */
public final class ListComponentImpl implements ListInjector {
  private b.a.a_2<AppPreferences> preferencesProvider;

  private b.a.a_2<AdConfig> adConfigProvider;

  private a.a_2<PhraseListFragment> phraseListFragmentMembersInjector;

  private b.a.a_2<PhraseByCategoryPresenter> presenterProvider;

  private b.a.a_2<io.realm.r> realmProvider;

  private ListComponentImpl(ListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ListComponentBuilder builder() {
    return new ListComponentBuilder();
  }

  /**
   * The realm and preferences providers must be assigned before SectionDaoFactory.create, and all
   * three before the members injector, because each create call takes the fields' current values.
   */
  private void initialize(final ListComponentBuilder builder) {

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

    // preferencesProvider also goes to the fragment injector, so the presenter and the fragment
    // share one provider.
    this.presenterProvider = SectionDaoFactory.create(builder.sectionDaoModule, realmProvider, preferencesProvider);

    this.adConfigProvider = new a.a.a_2<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig b() {
        return a.a.b_2.a(
            appComponent.dataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.phraseListFragmentMembersInjector = PhraseListFragment_MembersInjector.create(presenterProvider, preferencesProvider, adConfigProvider);
  }

  @Override
  public void inject(PhraseListFragment fragment) {
    phraseListFragmentMembersInjector.a(fragment);
  }

  public static final class ListComponentBuilder {
    private SectionDaoModule sectionDaoModule;

    private AppComponent appComponent;

    private ListComponentBuilder() {}

    public ListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * sectionDaoModule has no setter, so build() always supplies a new default; only appComponent
     * is required.
     */
    public ListInjector build() {
      if (sectionDaoModule == null) {
        this.sectionDaoModule = new SectionDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ListComponentImpl(this);
    }
  }
}
