/*
 * Child component that injects a PhraseListFragment with a PhraseByCategoryPresenter,
 * AppPreferences and AdConfig, all taken through an AppComponent parent. build() defaults the
 * SectionDaoModule and requires the parent; initialize then creates pass-through providers for
 * Realm, preferences and AdConfig and feeds the Realm and preferences ones into SectionDaoFactory
 * for the presenter. The same preferences provider goes to both the presenter factory and the
 * fragment injector, so both read the same parent method.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.PhraseListFragment;
import com.drabelix.korean.fragment.PhraseListFragmentInjector;
import com.drabelix.korean.di2.SectionDaoFactory;
import com.drabelix.korean.di2.SectionDaoModule;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;
import com.drabelix.korean.preferences.AppPreferences;

public final class ListComponentImpl implements ListInjector {
  private javax.inject.Provider<AppPreferences> preferencesProvider;

  private javax.inject.Provider<AdConfig> adConfigProvider;

  private dagger.MembersInjector<PhraseListFragment> phraseListFragmentMembersInjector;

  private javax.inject.Provider<PhraseByCategoryPresenter> presenterProvider;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private ListComponentImpl(ListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ListComponentBuilder builder() {
    return new ListComponentBuilder();
  }

  private void initialize(final ListComponentBuilder builder) {

    // Each anonymous provider copies builder.appComponent at creation and asks it again on every
    // get() call.
    this.realmProvider = new dagger.internal.Factory<io.realm.Realm>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.Realm get() {
        // A null Realm from the parent becomes NullPointerException with this message.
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

    // Must follow the Realm and preferences providers, which it captures; the presenter provider
    // is not wrapped in DoubleCheck here.
    this.presenterProvider = SectionDaoFactory.create(builder.sectionDaoModule, realmProvider, preferencesProvider);

    this.adConfigProvider = new dagger.internal.Factory<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.adConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Every provider passed here is assigned above; creating this injector earlier would capture
    // null fields.
    this.phraseListFragmentMembersInjector = PhraseListFragmentInjector.create(presenterProvider, preferencesProvider, adConfigProvider);
  }

  @Override
  public void inject(PhraseListFragment fragment) {
    phraseListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class ListComponentBuilder {
    private SectionDaoModule sectionDaoModule;

    private AppComponent appComponent;

    private ListComponentBuilder() {}

    public ListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ListInjector build() {
      // SectionDaoModule has no setter on this builder, so a default module is always used,
      // created on the first build() and kept by the builder for later ones.
      if (sectionDaoModule == null) {
        this.sectionDaoModule = new SectionDaoModule();
      }
      if (appComponent == null) {
        // A missing parent fails fast here, since every provider above would otherwise call
        // methods on null.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ListComponentImpl(this);
    }
  }
}
