/*
 * Dagger factory that returns NetworkModule.createHttpClient() on each get(), so every call builds
 * a fresh OkHttpClient with the progress interceptor; a null result is rejected with
 * NullPointerException.
 */
package com.drabelix.korean.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public HttpClientFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new HttpClientFactory(module);
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.createHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
