/*
 * Child component that gives an AboutFragment its AdConfig, read from an AppComponent parent. The
 * builder holds only that parent and build() throws IllegalStateException when it is missing;
 * initialize then wraps the parent's adConfig() in a provider and passes it to
 * AboutFragmentMembersInjector.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.fragment.AboutFragment;
import com.drabelix.korean.fragment.AboutFragmentMembersInjector;

public final class SettingsInjectorImpl implements SettingsInjector {
  private javax.inject.Provider<AdConfig> adConfigProvider;

  private dagger.MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private SettingsInjectorImpl(SettingsInjectorBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SettingsInjectorBuilder builder() {
    return new SettingsInjectorBuilder();
  }

  private void initialize(final SettingsInjectorBuilder builder) {

    // Holds no AdConfig itself; every get() call asks the AppComponent again.
    this.adConfigProvider = new dagger.internal.Factory<AdConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdConfig get() {
        // A null AdConfig from the parent surfaces as NullPointerException with this message when
        // this provider is read.
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.adConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must follow the provider assignment above; passing the field earlier would hand the injector
    // null.
    this.aboutFragmentMembersInjector = AboutFragmentMembersInjector.create(adConfigProvider);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class SettingsInjectorBuilder {
    private AppComponent appComponent;

    private SettingsInjectorBuilder() {}

    public SettingsInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingsInjectorImpl(this);
    }

    public SettingsInjectorBuilder appComponent(AppComponent appComponent) {
      // Null is rejected immediately, so the later check in build() catches only a parent that was
      // never set.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
