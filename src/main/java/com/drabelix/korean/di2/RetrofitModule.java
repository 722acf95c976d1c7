/*
 * Dagger module that supplies a fresh Retrofit.Builder preset with the base URL given at
 * construction.
 */
package com.drabelix.korean.di2;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class RetrofitModule {

    private String baseUrl;

    public RetrofitModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        // A malformed base URL makes baseUrl throw IllegalArgumentException at this point.
        return new Retrofit.Builder()
                .baseUrl(baseUrl);
    }

}
