/*
 * Dagger factory for DownloadFileClient. Each get() fetches a Retrofit.Builder and an OkHttpClient
 * from its providers and hands both to NetworkModule.createDownloadClient, which binds the client
 * to the builder and creates the Retrofit service. A null result throws NullPointerException with
 * the message below.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.api.DownloadFileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DownloadFileClientFactory implements Factory<DownloadFileClient> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DownloadFileClientFactory(
      NetworkModule networkModule,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // This check runs only when assertions are enabled; otherwise a null module or provider fails
    // inside get().
    assert networkModule != null;
    this.networkModule = networkModule;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static Factory<DownloadFileClient> create(
      NetworkModule networkModule,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DownloadFileClientFactory(networkModule, builderProvider, clientProvider);
  }

  @Override
  public DownloadFileClient get() {
    // builderProvider.get() runs before clientProvider.get(), and both are requested anew on every
    // call, so this factory caches nothing between calls.
    return Preconditions.checkNotNull(
        networkModule.createDownloadClient(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
