/*
 * Dagger factory that asks AppModule.provideConfig for an AdConfig on each get(), so every call
 * yields a new object; a null result throws NullPointerException.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.config.AdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AdConfig> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AdConfig> create(AppModule module) {
    return new ConfigFactory(module);
  }

  @Override
  public AdConfig get() {
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
