/*
 * Standalone component that turns a RetrofitModule into one cached Retrofit.Builder, exposed
 * through the RetrofitProvider interface for other components to consume.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.di2.RetrofitBuilderFactory;
import com.drabelix.korean.di2.RetrofitModule;

import retrofit2.Retrofit;

public final class RetrofitComponentImpl implements RetrofitProvider {
  private javax.inject.Provider<Retrofit.Builder> retrofitBuilderProvider;

  private RetrofitComponentImpl(RetrofitComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static RetrofitComponentBuilder builder() {
    return new RetrofitComponentBuilder();
  }

  private void initialize(final RetrofitComponentBuilder builder) {

    // DoubleCheck makes RetrofitBuilderFactory run at most once per component, so every
    // retrofitBuilder() call returns the same mutable Builder.
    this.retrofitBuilderProvider = dagger.internal.DoubleCheck.provider(RetrofitBuilderFactory.create(builder.retrofitModule));
  }

  @Override
  public Retrofit.Builder retrofitBuilder() {
    return retrofitBuilderProvider.get();
  }

  public static final class RetrofitComponentBuilder {
    private RetrofitModule retrofitModule;

    private RetrofitComponentBuilder() {}

    public RetrofitComponentBuilder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = dagger.internal.Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public RetrofitProvider build() {
      // No default module exists for this builder; build() throws IllegalStateException when
      // retrofitModule(...) was never called.
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      return new RetrofitComponentImpl(this);
    }
  }
}
