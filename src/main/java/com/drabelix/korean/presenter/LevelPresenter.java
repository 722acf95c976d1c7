/*
 * Loads Contact records filtered by a level code and hands them to LevelView.showContacts. A
 * numeric id picks the level set: 1 means level "A", 2 means "B", and any other value means "C" or
 * "D". loadFavoritesByLevel narrows the same sets to the row ids stored as vocabulary favorites in
 * AppPreferences, and sends null when there are none. In every query path the Realm query runs on
 * the calling thread. The result reaches the view on the Android main thread, and only if a view
 * is still attached.
 */
package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Contact;
import com.drabelix.korean.mvp.view.LevelView;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.HashMap;

public class LevelPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<LevelView> {
    private Realm realm;
    /**
     * Supplies the vocabulary favorites map; only loadFavoritesByLevel reads it.
     */
    private AppPreferences favoriteStore;

    public LevelPresenter(Realm realm, AppPreferences favoriteStore) {
        this.realm = realm;
        this.favoriteStore = favoriteStore;
    }

    /**
     * The three branches differ only in the level condition; the Rx chain and the view callback
     * are repeated in each.
     */
    public void loadByLevel(long id){
        if(id == 1){
            io.reactivex.Observable
                    .just(realm.where(Contact.class).equalTo("level","A").findAll())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<RealmResults<Contact>>() {
                        @Override
                        public void accept(final RealmResults<Contact> contact) throws Exception {
                            // The view can detach while the result waits for the main thread, so
                            // the check happens at delivery.
                            if(LevelPresenter.this.isViewAttached())
                                LevelPresenter.this.getView().showContacts(contact);
                        }
                    });
        } else if( id == 2){
            io.reactivex.Observable
                    .just(realm.where(Contact.class).equalTo("level","B").findAll())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<RealmResults<Contact>>() {
                        @Override
                        public void accept(final RealmResults<Contact> contact) throws Exception {
                            if(LevelPresenter.this.isViewAttached())
                                LevelPresenter.this.getView().showContacts(contact);
                        }
                    });
        } else {
            // This is the catch-all branch: 3, 0, -1 and every value other than 1 and 2 query
            // levels C and D together.
            io.reactivex.Observable
                    .just(realm.where(Contact.class).equalTo("level","C").or().equalTo("level","D").findAll())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<RealmResults<Contact>>() {
                        @Override
                        public void accept(final RealmResults<Contact> contact) throws Exception {
                            if(LevelPresenter.this.isViewAttached())
                                LevelPresenter.this.getView().showContacts(contact);
                        }
                    });
        }
    }

    /**
     * Unlike loadByLevel, this can call showContacts(null), so the view has to handle null as "no
     * favorites".
     */
    public void loadFavoritesByLevel(long id){
        HashMap<Long, Boolean> favorites = favoriteStore.getVocabularyFavorites();
        // Only the map's keys become rowId filters and the Boolean values are not read, so
        // {5=true, 9=false} yields in("rowId", [5, 9]). A null or empty map skips Realm entirely.
        if(favorites != null && favorites.size() > 0){
            if(id == 1){
                // For id 1, the result holds level A contacts whose rowId is among the favorite
                // keys.
                io.reactivex.Observable
                        .just(realm.where(Contact.class).equalTo("level","A").in("rowId", favorites.keySet().toArray(new Long[favorites.keySet().size()])).findAll())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<RealmResults<Contact>>() {
                            @Override
                            public void accept(final RealmResults<Contact> contact) throws Exception {
                                if(LevelPresenter.this.isViewAttached())
                                    LevelPresenter.this.getView().showContacts(contact);
                            }
                        });
            } else if( id == 2){
                io.reactivex.Observable
                        .just(realm.where(Contact.class).equalTo("level","B").in("rowId", favorites.keySet().toArray(new Long[favorites.keySet().size()])).findAll())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<RealmResults<Contact>>() {
                            @Override
                            public void accept(final RealmResults<Contact> contact) throws Exception {
                                if(LevelPresenter.this.isViewAttached())
                                    LevelPresenter.this.getView().showContacts(contact);
                            }
                        });
            } else {
                // Unlike the C/D query in loadByLevel, here the C and D conditions sit between
                // beginGroup() and endGroup() before the favorite-id filter is appended.
                io.reactivex.Observable
                        .just(realm.where(Contact.class).beginGroup().equalTo("level","C").or().equalTo("level","D").endGroup().in("rowId", favorites.keySet().toArray(new Long[favorites.keySet().size()])).findAll())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<RealmResults<Contact>>() {
                            @Override
                            public void accept(final RealmResults<Contact> contact) throws Exception {
                                if(LevelPresenter.this.isViewAttached())
                                    LevelPresenter.this.getView().showContacts(contact);
                            }
                        });
            }
        } else {
            // This null reaches the view synchronously on the caller's thread, not through the
            // schedulers used by the query branches.
            if(isViewAttached())
                getView().showContacts(null);
        }
    }
}
