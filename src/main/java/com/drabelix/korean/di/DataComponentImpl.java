package com.drabelix.korean.di;

import com.drabelix.korean.fragment.GrammarDetailFragment;
import com.drabelix.korean.fragment.GrammarDetailFragment_MembersInjector;
import com.drabelix.korean.di2.TagDaoFactory;
import com.drabelix.korean.di2.TagDaoModule;
import com.drabelix.korean.presenter.WordByIdPresenter;

/**
 * Injects a GrammarDetailFragment with a WordByIdPresenter built on the parent AppComponent's
 * io.realm.r.
 */
public final class DataComponentImpl implements DataInjector {
  private b.a.a_2<WordByIdPresenter> presenterProvider;

  private a.a_2<GrammarDetailFragment> grammarDetailFragmentMembersInjector;

  private b.a.a_2<io.realm.r> realmProvider;

  private DataComponentImpl(DataComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DataComponentBuilder builder() {
    return new DataComponentBuilder();
  }

  private void initialize(final DataComponentBuilder builder) {

    // Copies builder.appComponent at creation and asks it for realm() on every b() call.
    this.realmProvider = new a.a.a_2<io.realm.r>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public io.realm.r b() {
        return a.a.b_2.a(
            appComponent.realm(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs realmProvider assigned above; swapping the two statements would pass null to
    // TagDaoFactory.create.
    this.presenterProvider = TagDaoFactory.create(builder.tagDaoModule, realmProvider);

    this.grammarDetailFragmentMembersInjector = GrammarDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GrammarDetailFragment fragment) {
    grammarDetailFragmentMembersInjector.a(fragment);
  }

  public static final class DataComponentBuilder {
    private TagDaoModule tagDaoModule;

    private AppComponent appComponent;

    private DataComponentBuilder() {}

    public DataComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * tagDaoModule has no setter, so build() always supplies a new default; only appComponent is
     * required.
     */
    public DataInjector build() {
      if (tagDaoModule == null) {
        this.tagDaoModule = new TagDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DataComponentImpl(this);
    }
  }
}
