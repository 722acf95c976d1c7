package com.drabelix.korean.di;

import com.drabelix.korean.activity.MainActivity;
import com.drabelix.korean.activity.MainActivity_MembersInjector;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Injects MainActivity with AppPreferences and AdConfig, both read from the parent AppComponent;
 * it has no module of its own.
 */
public final class MainActivityComponentImpl implements MainActivityInjector {
  private b.a.a_2<AppPreferences> preferencesProvider;

  private a.a_2<MainActivity> mainActivityMembersInjector;

  private b.a.a_2<AdConfig> adConfigProvider;

  private MainActivityComponentImpl(MainActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MainActivityComponentBuilder builder() {
    return new MainActivityComponentBuilder();
  }

  /**
   * Both providers must be assigned before MainActivity_MembersInjector.create, which takes their
   * current values, preferences first and then AdConfig.
   */
  private void initialize(final MainActivityComponentBuilder builder) {

    this.preferencesProvider = new a.a.a_2<AppPreferences>() {
      // Copied at creation; later builder changes do not affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppPreferences b() {
        return a.a.b_2.a(
            appComponent.repository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.adConfigProvider = new a.a.a_2<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig b() {
        return a.a.b_2.a(
            appComponent.dataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(preferencesProvider, adConfigProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.a(activity);
  }

  public static final class MainActivityComponentBuilder {
    private AppComponent appComponent;

    private MainActivityComponentBuilder() {}

    public MainActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException without appComponent; nothing else is required.
     */
    public MainActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponentImpl(this);
    }
  }
}
