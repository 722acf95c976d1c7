/*
 * Builds the VocabularyListFragment graph: pass-through providers ask the AppComponent parent for
 * Realm, preferences and AdConfig on every get(), ContactDaoFactory turns the Realm and
 * preferences providers into a LevelPresenter provider, and the fragment injector receives that
 * presenter provider together with the AdConfig one. The builder defaults the ContactDaoModule,
 * which has no setter, and requires the parent before constructing.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.VocabularyListFragment;
import com.drabelix.korean.fragment.VocabularyListFragmentInjector;
import com.drabelix.korean.di2.ContactDaoFactory;
import com.drabelix.korean.di2.ContactDaoModule;
import com.drabelix.korean.presenter.LevelPresenter;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Injects a VocabularyListFragment with a LevelPresenter and AdConfig; io.realm.Realm, AppPreferences
 * and AdConfig come from the parent AppComponent.
 */
public final class SearchComponentImpl implements SearchInjector {
  private dagger.MembersInjector<VocabularyListFragment> vocabularyListFragmentMembersInjector;

  private javax.inject.Provider<LevelPresenter> presenterProvider;

  private javax.inject.Provider<AdConfig> adConfigProvider;

  private javax.inject.Provider<AppPreferences> preferencesProvider;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private SearchComponentImpl(SearchComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SearchComponentBuilder builder() {
    return new SearchComponentBuilder();
  }

  private void initialize(final SearchComponentBuilder builder) {

    // Each anonymous provider copies builder.appComponent at creation and asks it again on every
    // get() call.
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

    // Must run after realmProvider and preferencesProvider are assigned, or the factory would
    // capture null providers; the result is not cached by this component.
    this.presenterProvider = ContactDaoFactory.create(builder.contactDaoModule, realmProvider, preferencesProvider);

    this.adConfigProvider = new dagger.internal.Factory<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.adConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The preferences provider is not passed here; it reaches only the presenter factory.
    this.vocabularyListFragmentMembersInjector = VocabularyListFragmentInjector.create(presenterProvider, adConfigProvider);
  }

  @Override
  public void inject(VocabularyListFragment fragment) {
    // Each call re-runs the members injector; the component keeps no reference to the fragments it
    // fills.
    vocabularyListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class SearchComponentBuilder {
    private ContactDaoModule contactDaoModule;

    private AppComponent appComponent;

    private SearchComponentBuilder() {}

    public SearchComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchInjector build() {
      // Holds on the first build() of a builder, since no setter exists; a second build() on the
      // same builder reuses that module.
      if (contactDaoModule == null) {
        this.contactDaoModule = new ContactDaoModule();
      }
      if (appComponent == null) {
        // Reports a missing parent now rather than as a NullPointerException from a provider's
        // get() later.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponentImpl(this);
    }
  }
}
