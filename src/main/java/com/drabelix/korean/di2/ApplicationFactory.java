/*
 * Dagger factory that returns the Application held by an AppModule, and throws
 * NullPointerException with the message below if the module yields null.
 */
package com.drabelix.korean.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    // This check runs only when JVM assertions are enabled; otherwise a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Static construction entry, identical to calling the constructor.
   */
  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
