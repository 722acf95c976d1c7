package com.drabelix.korean.di;

import android.app.Application;

import com.drabelix.korean.adapter.GrammarAdapter;
import com.drabelix.korean.adapter.GrammarAdapter_MembersInjector;
import com.drabelix.korean.adapter.PhraseAdapter;
import com.drabelix.korean.adapter.PhraseAdapter_MembersInjector;
import com.drabelix.korean.adapter.VocabularyAdapter;
import com.drabelix.korean.adapter.VocabularyAdapter_MembersInjector;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.di2.AppModule;
import com.drabelix.korean.di2.ApplicationFactory;
import com.drabelix.korean.di2.ConfigFactory;
import com.drabelix.korean.di2.RealmFactory;
import com.drabelix.korean.di2.StorageFactory;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Root component, built from an AppModule: it supplies io.realm.r, AppPreferences and AdConfig to
 * the child components and fills the three adapters.
 */
public final class AppComponentImpl implements AppComponent {
  private b.a.a_2<AdConfig> configProvider;

  private a.a_2<PhraseAdapter> phraseAdapterMembersInjector;

  private b.a.a_2<Application> applicationProvider;

  private b.a.a_2<io.realm.r> realmProvider;

  private a.a_2<VocabularyAdapter> vocabularyAdapterMembersInjector;

  private a.a_2<GrammarAdapter> grammarAdapterMembersInjector;

  private b.a.a_2<AppPreferences> storageProvider;

  private AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters because each create call takes a field's current value. applicationProvider must
   * exist before the realm and storage factories, and storageProvider before the three members
   * injectors.
   */
  private void initialize(final AppComponentBuilder builder) {

    this.applicationProvider = a.a.c_2.a(ApplicationFactory.create(builder.appModule));

    this.realmProvider = a.a.c_2.a(RealmFactory.create(builder.appModule, applicationProvider));

    this.storageProvider = a.a.c_2.a(StorageFactory.create(builder.appModule, applicationProvider));

    // Depends only on the module, so its position is free as long as it is set before dataSource()
    // is called.
    this.configProvider = a.a.c_2.a(ConfigFactory.create(builder.appModule));

    // All three adapters receive AppPreferences from this one storageProvider.
    this.phraseAdapterMembersInjector = PhraseAdapter_MembersInjector.create(storageProvider);

    this.vocabularyAdapterMembersInjector = VocabularyAdapter_MembersInjector.create(storageProvider);

    this.grammarAdapterMembersInjector = GrammarAdapter_MembersInjector.create(storageProvider);
  }

  @Override
  public io.realm.r realm() {
    return realmProvider.b();
  }

  @Override
  public void inject(GrammarAdapter adapter) {
    grammarAdapterMembersInjector.a(adapter);
  }

  @Override
  public void inject(PhraseAdapter adapter) {
    phraseAdapterMembersInjector.a(adapter);
  }

  @Override
  public void inject(VocabularyAdapter adapter) {
    vocabularyAdapterMembersInjector.a(adapter);
  }

  @Override
  public AppPreferences repository() {
    return storageProvider.b();
  }

  @Override
  public AdConfig dataSource() {
    return configProvider.b();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    /**
     * Throws IllegalStateException when appModule was never set; each call yields a separate
     * component with its own providers.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Required; build() fails without it.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = a.a.b_2.a(appModule);
      return this;
    }
  }
}
