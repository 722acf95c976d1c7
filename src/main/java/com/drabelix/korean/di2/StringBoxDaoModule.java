/*
 * Dagger module that creates a new SearchPresenter over the injected Realm on every request.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.SearchPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class StringBoxDaoModule {

    @Provides
    SearchPresenter provideStringBoxDao(Realm realm) {
        return new SearchPresenter(realm);
    }
}
