/*
 * Exposes a Retrofit.Builder to components such as NetworkComponentImpl that depend on it.
 */
package com.drabelix.korean.di;

import retrofit2.Retrofit;

public interface RetrofitProvider {

    Retrofit.Builder retrofitBuilder();
}
