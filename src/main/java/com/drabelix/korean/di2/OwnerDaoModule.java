/*
 * Dagger module that creates a new ItemListPresenter backed by the injected Realm on each request.
 */
package com.drabelix.korean.di2;

import com.drabelix.korean.presenter.ItemListPresenter;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;

@Module
public class OwnerDaoModule {

    @Provides
    ItemListPresenter provideOwnerDao(Realm realm) {
        return new ItemListPresenter(realm);
    }
}
