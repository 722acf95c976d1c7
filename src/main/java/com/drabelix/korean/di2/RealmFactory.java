/*
 * Dagger factory for Realm. Each get() resolves the Application from its provider and passes it to
 * AppModule.provideRealm, which initialises Realm and opens the asset-seeded database.
 */
package com.drabelix.korean.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class RealmFactory implements Factory<Realm> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public RealmFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<Realm> create(AppModule module, Provider<Application> applicationProvider) {
    return new RealmFactory(module, applicationProvider);
  }

  @Override
  public Realm get() {
    // Each call goes through provideRealm again, so each returned handle is a separate open that
    // needs its own close.
    return Preconditions.checkNotNull(
        module.provideRealm(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
