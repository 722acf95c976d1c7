/*
 * Builds the app-wide object graph from one AppModule and hands out single instances of
 * io.realm.Realm, AppPreferences and AdConfig. A caller goes through builder(), appModule(...) and
 * build(); the private constructor then runs initialize, which wraps each module factory in
 * DoubleCheck so each object is created once per component and reused on later calls. The
 * Application provider feeds both the Realm and the preferences factories, and the AppPreferences
 * provider is the one all three adapter injectors read from.
 */
package com.drabelix.korean.di;

import android.app.Application;

import com.drabelix.korean.adapter.GrammarAdapter;
import com.drabelix.korean.adapter.GrammarAdapterMembersInjector;
import com.drabelix.korean.adapter.PhraseAdapter;
import com.drabelix.korean.adapter.PhraseAdapterMembersInjector;
import com.drabelix.korean.adapter.VocabularyAdapter;
import com.drabelix.korean.adapter.VocabularyAdapterMembersInjector;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.di2.AppModule;
import com.drabelix.korean.di2.ApplicationFactory;
import com.drabelix.korean.di2.ConfigFactory;
import com.drabelix.korean.di2.RealmFactory;
import com.drabelix.korean.di2.StorageFactory;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Root component, built from an AppModule: it supplies io.realm.Realm, AppPreferences and AdConfig to
 * the child components and fills the three adapters.
 */
public final class AppComponentImpl implements AppComponent {
  private javax.inject.Provider<AdConfig> configProvider;

  private dagger.MembersInjector<PhraseAdapter> phraseAdapterMembersInjector;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private dagger.MembersInjector<VocabularyAdapter> vocabularyAdapterMembersInjector;

  private dagger.MembersInjector<GrammarAdapter> grammarAdapterMembersInjector;

  private javax.inject.Provider<AppPreferences> storageProvider;

  /**
   * The assert only fires when assertions are enabled; build() has already rejected a missing
   * module before this runs.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppComponentBuilder builder) {

    // Set first because the Realm and preferences factories below take this provider as an
    // argument; assigning it later would hand them null.
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    this.realmProvider = dagger.internal.DoubleCheck.provider(RealmFactory.create(builder.appModule, applicationProvider));

    this.storageProvider = dagger.internal.DoubleCheck.provider(StorageFactory.create(builder.appModule, applicationProvider));

    // Depends only on the module, so its position is free as long as it is set before adConfig()
    // is called.
    this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.appModule));

    // Needs storageProvider already assigned, so the adapter injectors read from the cached
    // AppPreferences provider rather than from null.
    this.phraseAdapterMembersInjector = PhraseAdapterMembersInjector.create(storageProvider);

    this.vocabularyAdapterMembersInjector = VocabularyAdapterMembersInjector.create(storageProvider);

    this.grammarAdapterMembersInjector = GrammarAdapterMembersInjector.create(storageProvider);
  }

  @Override
  public io.realm.Realm realm() {
    // Returns the same Realm on every call of this component, since realmProvider is a
    // DoubleCheck.
    return realmProvider.get();
  }

  @Override
  public void inject(GrammarAdapter adapter) {
    grammarAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(PhraseAdapter adapter) {
    phraseAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(VocabularyAdapter adapter) {
    vocabularyAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public AppPreferences preferences() {
    return storageProvider.get();
  }

  @Override
  public AdConfig adConfig() {
    return configProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      // The module is required; build() fails with IllegalStateException naming AppModule rather
      // than create a component with nothing to read from.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException, so build() only sees null when
      // this method was never called.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
