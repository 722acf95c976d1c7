/*
 * Dagger module that builds a new WordListPresenter from an injected Realm and AppPreferences on
 * every request, since the provider has no scope.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.WordListPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class ArticleDaoModule {

    @Provides
    WordListPresenter provideArticleDao(Realm realm, AppPreferences storage) {
        return new WordListPresenter(realm, storage);
    }
}
