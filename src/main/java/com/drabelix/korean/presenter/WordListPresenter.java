/*
 * Loads Article records for GrammarListView.showArticles, either all of them or only those whose
 * rowId is a key of the grammar-favorites map in AppPreferences. When there are no favorites, the
 * view receives null directly instead of an empty query result. Queries run on the calling thread,
 * and their results reach the view on the Android main thread, only while a view is attached.
 */
package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Article;
import com.drabelix.korean.mvp.view.GrammarListView;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.HashMap;

public class WordListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<GrammarListView>{
    private Realm realm;
    private AppPreferences favoriteStore;

    public WordListPresenter(Realm realm, AppPreferences favoriteStore) {
        this.realm = realm;
        this.favoriteStore = favoriteStore;
    }

    public void loadAll(){
        io.reactivex.Observable
                .just(realm.where(Article.class).findAll())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RealmResults<Article>>() {
                    @Override
                    public void accept(final RealmResults<Article> article) throws Exception {
                        if(WordListPresenter.this.isViewAttached())
                            WordListPresenter.this.getView().showArticles(article);
                    }
                });
    }

    public void loadFavorites(){
        // The map is read fresh on every call, so a change to the stored favorites shows up on the
        // next loadFavorites.
        HashMap<Long, Boolean> favorites = favoriteStore.getGrammarFavorites();
        // Only the keys are used, so {3=true, 7=false} queries rowId in [3, 7]. A null or empty
        // map skips the query.
        if(favorites != null && favorites.size() > 0){
            io.reactivex.Observable
                    .just(realm.where(Article.class).in("rowId", favorites.keySet().toArray(new Long[favorites.keySet().size()])).findAll())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<RealmResults<Article>>() {
                        @Override
                        public void accept(final RealmResults<Article> article) throws Exception {
                            if(WordListPresenter.this.isViewAttached())
                                WordListPresenter.this.getView().showArticles(article);
                        }
                    });
        } else {
            // This null is delivered synchronously on the caller's thread, unlike the query
            // branches.
            if(isViewAttached())
                getView().showArticles(null);
        }
    }
}
