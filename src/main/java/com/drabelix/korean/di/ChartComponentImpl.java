package com.drabelix.korean.di;

import com.drabelix.korean.fragment.HangulFragment;
import com.drabelix.korean.fragment.HangulFragment_MembersInjector;
import com.drabelix.korean.di2.SnippetDaoFactory;
import com.drabelix.korean.di2.SnippetDaoModule;
import com.drabelix.korean.presenter.CategoryListPresenter;

/**
 * Injects a HangulFragment with a CategoryListPresenter built on the parent AppComponent's
 * io.realm.r.
 */
public final class ChartComponentImpl implements ChartInjector {
  private b.a.a_2<CategoryListPresenter> presenterProvider;

  private a.a_2<HangulFragment> hangulFragmentMembersInjector;

  private b.a.a_2<io.realm.r> realmProvider;

  private ChartComponentImpl(ChartComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ChartComponentBuilder builder() {
    return new ChartComponentBuilder();
  }

  private void initialize(final ChartComponentBuilder builder) {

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
    // SnippetDaoFactory.create.
    this.presenterProvider = SnippetDaoFactory.create(builder.snippetDaoModule, realmProvider);

    this.hangulFragmentMembersInjector = HangulFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HangulFragment fragment) {
    hangulFragmentMembersInjector.a(fragment);
  }

  public static final class ChartComponentBuilder {
    private SnippetDaoModule snippetDaoModule;

    private AppComponent appComponent;

    private ChartComponentBuilder() {}

    public ChartComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.b_2.a(appComponent);
      return this;
    }

    /**
     * snippetDaoModule has no setter, so build() always supplies a new default; only appComponent
     * is required.
     */
    public ChartInjector build() {
      if (snippetDaoModule == null) {
        this.snippetDaoModule = new SnippetDaoModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChartComponentImpl(this);
    }
  }
}
