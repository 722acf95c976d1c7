/*
 * Child component that supplies a GrammarDetailFragment's WordByIdPresenter through TagDaoFactory.
 * The builder supplies its own TagDaoModule, having no setter for one, and refuses to build
 * without an AppComponent; initialize links a Realm provider that calls back into that parent, the
 * presenter provider built on it, and the fragment's members injector, in that order.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.GrammarDetailFragment;
import com.drabelix.korean.fragment.GrammarDetailFragmentMembersInjector;
import com.drabelix.korean.di2.TagDaoFactory;
import com.drabelix.korean.di2.TagDaoModule;
import com.drabelix.korean.presenter.WordByIdPresenter;

/**
 * Injects a GrammarDetailFragment with a WordByIdPresenter built on the parent AppComponent's
 * io.realm.Realm.
 */
public final class DataComponentImpl implements DataInjector {
  private javax.inject.Provider<WordByIdPresenter> presenterProvider;

  private dagger.MembersInjector<GrammarDetailFragment> grammarDetailFragmentMembersInjector;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private DataComponentImpl(DataComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DataComponentBuilder builder() {
    return new DataComponentBuilder();
  }

  private void initialize(final DataComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every get() call.
    this.realmProvider = new dagger.internal.Factory<io.realm.Realm>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.Realm get() {
        // Turns a null Realm from the parent into NullPointerException with this message, so the
        // presenter factory never receives null from this provider.
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Returned by TagDaoFactory and not wrapped in DoubleCheck, so this component does not itself
    // cache a presenter between get() calls.
    this.presenterProvider = TagDaoFactory.create(builder.tagDaoModule, realmProvider);

    this.grammarDetailFragmentMembersInjector = GrammarDetailFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GrammarDetailFragment fragment) {
    grammarDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DataComponentBuilder {
    private TagDaoModule tagDaoModule;

    private AppComponent appComponent;

    private DataComponentBuilder() {}

    public DataComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DataInjector build() {
      if (tagDaoModule == null) {
        this.tagDaoModule = new TagDaoModule();
      }
      // The parent is required; without it the Realm provider would fail on its first get()
      // instead of here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DataComponentImpl(this);
    }
  }
}
