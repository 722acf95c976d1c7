/*
 * Child component for PhraseCategoryFragment. Its builder creates a default StringBoxDaoModule,
 * which cannot be set from outside, and rejects a missing AppComponent; initialize then chains a
 * parent-backed Realm provider, the SearchPresenter provider that StringBoxDaoFactory builds from
 * it, and the fragment's members injector.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.PhraseCategoryFragment;
import com.drabelix.korean.fragment.PhraseCategoryFragmentMembersInjector;
import com.drabelix.korean.di2.StringBoxDaoFactory;
import com.drabelix.korean.di2.StringBoxDaoModule;
import com.drabelix.korean.presenter.SearchPresenter;

/**
 * Injects a PhraseCategoryFragment with a SearchPresenter built on the parent AppComponent's
 * io.realm.Realm.
 */
public final class SyncComponentImpl implements SyncInjector {
  private dagger.MembersInjector<PhraseCategoryFragment> phraseCategoryFragmentMembersInjector;

  private javax.inject.Provider<SearchPresenter> presenterProvider;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private SyncComponentImpl(SyncComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SyncComponentBuilder builder() {
    return new SyncComponentBuilder();
  }

  private void initialize(final SyncComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every get() call.
    this.realmProvider = new dagger.internal.Factory<io.realm.Realm>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.Realm get() {
        // Null from the parent's realm() fails here with NullPointerException carrying this
        // message.
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Captures realmProvider, so it must stay after that assignment; no DoubleCheck wraps the
    // result in this component.
    this.presenterProvider = StringBoxDaoFactory.create(builder.stringBoxDaoModule, realmProvider);

    this.phraseCategoryFragmentMembersInjector = PhraseCategoryFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PhraseCategoryFragment fragment) {
    // Each call fills one fragment's members; the component keeps no reference to it afterwards.
    phraseCategoryFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class SyncComponentBuilder {
    private StringBoxDaoModule stringBoxDaoModule;

    private AppComponent appComponent;

    private SyncComponentBuilder() {}

    public SyncComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null at once, so build() sees null only when this setter was never called.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SyncInjector build() {
      if (stringBoxDaoModule == null) {
        this.stringBoxDaoModule = new StringBoxDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SyncComponentImpl(this);
    }
  }
}
