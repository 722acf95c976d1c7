/*
 * Child component that supplies a SettingsFragment with a DownloadFileClient. The client is built
 * by DownloadFileClientFactory from a NetworkModule, an OkHttpClient created once from that
 * module, and a Retrofit.Builder obtained from a RetrofitProvider such as RetrofitComponentImpl.
 * Both the HTTP client and the download client sit in DoubleCheck providers, so one component
 * yields one of each for all fragments it injects.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.api.DownloadFileClient;
import com.drabelix.korean.fragment.SettingsFragment;
import com.drabelix.korean.fragment.SettingsFragmentInjector;
import com.drabelix.korean.di2.DownloadFileClientFactory;
import com.drabelix.korean.di2.HttpClientFactory;
import com.drabelix.korean.di2.NetworkModule;

import retrofit2.Retrofit;

public final class NetworkComponentImpl implements NetworkInjector {
  private dagger.MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;

  private javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;

  private javax.inject.Provider<DownloadFileClient> downloadFileClientProvider;

  private NetworkComponentImpl(NetworkComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static NetworkComponentBuilder builder() {
    return new NetworkComponentBuilder();
  }

  private void initialize(final NetworkComponentBuilder builder) {

    // Not cached here; when the RetrofitProvider is a RetrofitComponentImpl, each call still
    // yields that component's single Builder.
    this.retrofitBuilderProvider = new dagger.internal.Factory<Retrofit.Builder>() {
      // The builder's RetrofitProvider, copied at creation.
      private final RetrofitProvider retrofitProvider = builder.retrofitModule;

      @Override
      public Retrofit.Builder get() {
        return dagger.internal.Preconditions.checkNotNull(
            retrofitProvider.retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Assigned before the download client provider, which captures it.
    this.httpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(builder.networkModule));

    // One DownloadFileClient per component, built on first get() from the module and the Builder
    // and OkHttpClient providers above.
    this.downloadFileClientProvider = dagger.internal.DoubleCheck.provider(DownloadFileClientFactory.create(builder.networkModule, retrofitBuilderProvider, httpClientProvider));

    this.settingsFragmentMembersInjector = SettingsFragmentInjector.create(downloadFileClientProvider);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class NetworkComponentBuilder {
    private NetworkModule networkModule;

    private RetrofitProvider retrofitModule;

    private NetworkComponentBuilder() {}

    public NetworkComponentBuilder retrofitModule(RetrofitProvider retrofitModule) {
      this.retrofitModule = dagger.internal.Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public NetworkComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public NetworkInjector build() {
      // Both dependencies are required and checked in this order, so with neither set the
      // NetworkModule message is the one thrown.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitProvider.class.getCanonicalName() + " must be set");
      }
      return new NetworkComponentImpl(this);
    }
  }
}
