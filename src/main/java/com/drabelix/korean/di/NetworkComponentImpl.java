package com.drabelix.korean.di;

import com.drabelix.korean.api.DownloadFileClient;
import com.drabelix.korean.fragment.SettingsFragment;
import com.drabelix.korean.fragment.SettingsFragment_MembersInjector;
import com.drabelix.korean.di2.DownloadFileClientFactory;
import com.drabelix.korean.di2.HttpClientFactory;
import com.drabelix.korean.di2.NetworkModule;

import retrofit2.Retrofit;

/**
 * Injects a SettingsFragment with a DownloadFileClient. Unlike the other child components it has
 * no AppComponent and needs both a NetworkModule and a RetrofitProvider.
 */
public final class NetworkComponentImpl implements NetworkInjector {
  private a.a_2<SettingsFragment> settingsFragmentMembersInjector;

  private b.a.a_2<Retrofit.Builder> retrofitBuilderProvider;

  private b.a.a_2<d.w> retrofitProvider;

  private b.a.a_2<DownloadFileClient> downloadFileClientProvider;

  private NetworkComponentImpl(NetworkComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static NetworkComponentBuilder builder() {
    return new NetworkComponentBuilder();
  }

  /**
   * Both providers must be assigned before DownloadFileClientFactory.create reads them, and
   * downloadFileClientProvider before the members injector; otherwise a null would be passed on.
   */
  private void initialize(final NetworkComponentBuilder builder) {

    this.retrofitBuilderProvider = new a.a.a_2<Retrofit.Builder>() {
      // Inside this anonymous class the name shadows the outer retrofitProvider field: it means
      // the builder's RetrofitProvider, copied at creation.
      private final RetrofitProvider retrofitProvider = builder.retrofitModule;

      @Override
      public Retrofit.Builder b() {
        // Asks the RetrofitProvider on every call rather than keeping a Retrofit.Builder.
        return a.a.b_2.a(
            retrofitProvider.retrofitBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Depends only on networkModule, so it can be set before or after the builder provider.
    this.retrofitProvider = a.a.c_2.a(HttpClientFactory.create(builder.networkModule));

    this.downloadFileClientProvider = a.a.c_2.a(DownloadFileClientFactory.create(builder.networkModule, retrofitBuilderProvider, retrofitProvider));

    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(downloadFileClientProvider);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.a(fragment);
  }

  public static final class NetworkComponentBuilder {
    private NetworkModule networkModule;

    private RetrofitProvider retrofitModule;

    private NetworkComponentBuilder() {}

    public NetworkComponentBuilder retrofitModule(RetrofitProvider retrofitModule) {
      this.retrofitModule = a.a.b_2.a(retrofitModule);
      return this;
    }

    public NetworkComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModule = a.a.b_2.a(networkModule);
      return this;
    }

    /**
     * networkModule is checked first, so when neither is set the message names NetworkModule. Both
     * are required and neither gets a default.
     */
    public NetworkInjector build() {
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
