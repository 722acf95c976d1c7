/*
 * Dagger module that creates a new CategoryListPresenter over the injected Realm on every request.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.CategoryListPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class SnippetDaoModule {

    @Provides
    CategoryListPresenter provideSnippetDao(Realm realm) {
        return new CategoryListPresenter(realm);
    }
}
