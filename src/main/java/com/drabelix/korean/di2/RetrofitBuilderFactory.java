/*
 * Dagger factory that returns RetrofitModule.provideRetrofitBuilder() on each get(), giving a new
 * Retrofit.Builder preset with the module's base URL; a null result raises NullPointerException.
 */
package com.drabelix.korean.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  public RetrofitBuilderFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Static construction entry, equivalent to calling the constructor.
   */
  public static Factory<Retrofit.Builder> create(RetrofitModule module) {
    return new RetrofitBuilderFactory(module);
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
