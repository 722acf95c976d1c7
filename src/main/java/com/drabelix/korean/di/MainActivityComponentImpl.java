/*
 * Child component that gives a MainActivity its AppPreferences and AdConfig. Both come through
 * pass-through providers that call the AppComponent given to the builder on every get(), with no
 * caching of their own; the builder needs only that parent, since no module is involved.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.activity.MainActivity;
import com.drabelix.korean.activity.MainActivityMembersInjector;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;

public final class MainActivityComponentImpl implements MainActivityInjector {
  private javax.inject.Provider<AppPreferences> preferencesProvider;

  private dagger.MembersInjector<MainActivity> mainActivityMembersInjector;

  private javax.inject.Provider<AdConfig> adConfigProvider;

  private MainActivityComponentImpl(MainActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MainActivityComponentBuilder builder() {
    return new MainActivityComponentBuilder();
  }

  /**
   * Both providers must be assigned before MainActivityMembersInjector.create, which takes their
   * current values, preferences first and then AdConfig.
   */
  private void initialize(final MainActivityComponentBuilder builder) {

    this.preferencesProvider = new dagger.internal.Factory<AppPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppPreferences get() {
        // Rejects a null from the parent with NullPointerException carrying this message, so this
        // provider never yields null.
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.adConfigProvider = new dagger.internal.Factory<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.adConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.mainActivityMembersInjector = MainActivityMembersInjector.create(preferencesProvider, adConfigProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Can be called again for another activity instance; this component holds only providers and
    // the injector, no per-activity state.
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class MainActivityComponentBuilder {
    private AppComponent appComponent;

    private MainActivityComponentBuilder() {}

    public MainActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainActivityInjector build() {
      // Without a parent each provider would dereference null on its first get(), so the missing
      // AppComponent is reported here instead.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponentImpl(this);
    }
  }
}
