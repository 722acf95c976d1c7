package com.drabelix.korean.di;

import com.drabelix.korean.fragment.TopikVocabularyFragment;
import com.drabelix.korean.fragment.TopikVocabularyFragment_MembersInjector;
import com.drabelix.korean.di2.OwnerDaoFactory;
import com.drabelix.korean.di2.OwnerDaoModule;
import com.drabelix.korean.presenter.ItemListPresenter;

/**
 * Injects a TopikVocabularyFragment with an ItemListPresenter built on the parent AppComponent's
 * io.realm.r.
 */
public final class DetailComponentImpl implements DetailInjector {
  private b.a.a_2<ItemListPresenter> presenterProvider;

  private a.a_2<TopikVocabularyFragment> topikVocabularyFragmentMembersInjector;

  private b.a.a_2<io.realm.r> realmProvider;

  private DetailComponentImpl(DetailComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DetailComponentBuilder builder() {
    return new DetailComponentBuilder();
  }

  private void initialize(final DetailComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every b() call.
    this.realmProvider = new a.a.a_2<io.realm.r>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.r b() {
        return a.a.b_2.a(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs realmProvider assigned above; moving this first would pass null to
    // OwnerDaoFactory.create.
    this.presenterProvider = OwnerDaoFactory.create(builder.ownerDaoModule, realmProvider);

    this.topikVocabularyFragmentMembersInjector = TopikVocabularyFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TopikVocabularyFragment fragment) {
    topikVocabularyFragmentMembersInjector.a(fragment);
  }

  public static final class DetailComponentBuilder {
    private OwnerDaoModule ownerDaoModule;

    private AppComponent appComponent;

    private DetailComponentBuilder() {}

    public DetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * ownerDaoModule has no setter, so build() always supplies a new default; only appComponent is
     * required.
     */
    public DetailInjector build() {
      if (ownerDaoModule == null) {
        this.ownerDaoModule = new OwnerDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailComponentImpl(this);
    }
  }
}
