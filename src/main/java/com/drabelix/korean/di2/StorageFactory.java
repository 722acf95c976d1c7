/*
 * Dagger factory for AppPreferences. Each get() resolves the Application from its provider and
 * passes it to AppModule.provideStorage, which builds a new preferences object every time.
 */
package com.drabelix.korean.di2;

import android.app.Application;

import com.drabelix.korean.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public StorageFactory(AppModule module, Provider<Application> applicationProvider) {
    // These checks run only when assertions are enabled; otherwise a null module or provider fails
    // inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<AppPreferences> create(AppModule module, Provider<Application> applicationProvider) {
    return new StorageFactory(module, applicationProvider);
  }

  @Override
  public AppPreferences get() {
    // A null result from the module makes checkNotNull throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideStorage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
