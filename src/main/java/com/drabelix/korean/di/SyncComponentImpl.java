package com.drabelix.korean.di;

import com.drabelix.korean.fragment.PhraseCategoryFragment;
import com.drabelix.korean.fragment.PhraseCategoryFragment_MembersInjector;
import com.drabelix.korean.di2.StringBoxDaoFactory;
import com.drabelix.korean.di2.StringBoxDaoModule;
import com.drabelix.korean.presenter.SearchPresenter;

/**
 * Injects a PhraseCategoryFragment with a SearchPresenter built on the parent AppComponent's
 * io.realm.r.
 */
public final class SyncComponentImpl implements SyncInjector {
  private a.a_2<PhraseCategoryFragment> phraseCategoryFragmentMembersInjector;

  private b.a.a_2<SearchPresenter> presenterProvider;

  private b.a.a_2<io.realm.r> realmProvider;

  private SyncComponentImpl(SyncComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SyncComponentBuilder builder() {
    return new SyncComponentBuilder();
  }

  private void initialize(final SyncComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every b() call.
    this.realmProvider = new a.a.a_2<io.realm.r>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.r b() {
        return a.a.b_2.a(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs realmProvider assigned above, and must itself precede the members injector, since
    // create takes current field values.
    this.presenterProvider = StringBoxDaoFactory.create(builder.stringBoxDaoModule, realmProvider);

    this.phraseCategoryFragmentMembersInjector = PhraseCategoryFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PhraseCategoryFragment fragment) {
    phraseCategoryFragmentMembersInjector.a(fragment);
  }

  public static final class SyncComponentBuilder {
    private StringBoxDaoModule stringBoxDaoModule;

    private AppComponent appComponent;

    private SyncComponentBuilder() {}

    public SyncComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * stringBoxDaoModule has no setter, so build() always supplies a new default; only
     * appComponent is required.
     */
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
