/*
 * Child component for TopikVocabularyFragment: its builder supplies its own OwnerDaoModule, for
 * which it has no setter, and requires an AppComponent. initialize chains a Realm provider that
 * defers to the parent, OwnerDaoFactory's ItemListPresenter provider on top of it, and the
 * fragment injector from TopikVocabularyFragmentInjector, each step depending on the field the
 * previous one set.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.TopikVocabularyFragment;
import com.drabelix.korean.fragment.TopikVocabularyFragmentInjector;
import com.drabelix.korean.di2.OwnerDaoFactory;
import com.drabelix.korean.di2.OwnerDaoModule;
import com.drabelix.korean.presenter.ItemListPresenter;

/**
 * Injects a TopikVocabularyFragment with an ItemListPresenter built on the parent AppComponent's
 * io.realm.Realm.
 */
public final class DetailComponentImpl implements DetailInjector {
  private javax.inject.Provider<ItemListPresenter> presenterProvider;

  private dagger.MembersInjector<TopikVocabularyFragment> topikVocabularyFragmentMembersInjector;

  private javax.inject.Provider<io.realm.Realm> realmProvider;

  private DetailComponentImpl(DetailComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DetailComponentBuilder builder() {
    return new DetailComponentBuilder();
  }

  private void initialize(final DetailComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every get() call.
    this.realmProvider = new dagger.internal.Factory<io.realm.Realm>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.Realm get() {
        // A null Realm from the parent is reported as NullPointerException with this message
        // rather than handed on to the presenter factory.
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs realmProvider already assigned; no DoubleCheck is added, so this component itself
    // keeps no presenter instance.
    this.presenterProvider = OwnerDaoFactory.create(builder.ownerDaoModule, realmProvider);

    this.topikVocabularyFragmentMembersInjector = TopikVocabularyFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(TopikVocabularyFragment fragment) {
    // May be called for any number of fragments; the component stores none of them.
    topikVocabularyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DetailComponentBuilder {
    private OwnerDaoModule ownerDaoModule;

    private AppComponent appComponent;

    private DetailComponentBuilder() {}

    public DetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DetailInjector build() {
      if (ownerDaoModule == null) {
        this.ownerDaoModule = new OwnerDaoModule();
      }
      // Reported at build time rather than when the Realm provider is first read.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailComponentImpl(this);
    }
  }
}
