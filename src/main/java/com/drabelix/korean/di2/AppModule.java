/*
 * Dagger module that builds app-wide objects from the Application passed to its constructor: the
 * Application itself, an AppPreferences over it, an AdConfig, and a Realm opened on a named
 * database file. No provider carries a scope annotation, so the preferences and config providers
 * construct a new object on each request.
 */
package com.drabelix.korean.di2;

import android.app.Application;

import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@Module
public class AppModule {

    /**
     * Held for the module's lifetime and returned as-is by getApplication, so every dependent
     * receives this same instance.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application getApplication() {
        return application;
    }

    @Provides
    AppPreferences provideStorage(Application application) {
        return new AppPreferences(application);
    }

    @Provides
    AdConfig provideConfig() {
        return new AdConfig();
    }

    @Provides
    Realm provideRealm(Application application) {
        // Realm.init must run before a configuration is built or an instance is opened, which is
        // why it comes before the builder.
        Realm.init(application);
        // The database is seeded from the bundled asset file
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(0)
                .assetFile("default.realm")
                .build();
        // The returned Realm is a reference-counted, per-thread handle that its holder must close
        // when done.
        return Realm.getInstance(realmConfig);
    }

}
