/*
 * Dagger module that constructs a new LevelPresenter from the injected Realm and AppPreferences
 * each time one is requested.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.LevelPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class ContactDaoModule {

    @Provides
    LevelPresenter provideContactDao(Realm realm, AppPreferences storage) {
        return new LevelPresenter(realm, storage);
    }
}
