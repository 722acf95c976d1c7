/*
 * Dagger module that creates a new WordByIdPresenter over the injected Realm on each request.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.WordByIdPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class TagDaoModule {

    @Provides
    WordByIdPresenter provideTagDao(Realm realm) {
        return new WordByIdPresenter(realm);
    }
}
