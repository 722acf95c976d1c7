/*
 * Dagger module that builds a new PhraseByCategoryPresenter from the injected Realm and
 * AppPreferences each time one is requested, since the provider has no scope.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class SectionDaoModule {

    @Provides
    PhraseByCategoryPresenter provideSectionDao(Realm realm, AppPreferences storage) {
        return new PhraseByCategoryPresenter(realm, storage);
    }
}
