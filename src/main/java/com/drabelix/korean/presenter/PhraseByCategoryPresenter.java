/*
 * Loads the Section records of one category and hands them to PhraseListView.showSections.
 * Sections are matched through their owner.rowId. loadFavoritesByCategory also keeps only Sections
 * whose own rowId is a key of the phrase-favorites map from AppPreferences. It sends null when
 * that map is null or empty. Queries run on the calling thread, and results reach the view on the
 * Android main thread.
 */
package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Section;
import com.drabelix.korean.mvp.view.PhraseListView;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.HashMap;

public class PhraseByCategoryPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<PhraseListView>{
    private Realm realm;
    /**
     * Source of the phrase favorites. It is read on every loadFavoritesByCategory call, so a
     * change to the stored favorites takes effect on the next load.
     */
    private AppPreferences favoriteStore;

    public PhraseByCategoryPresenter(Realm realm, AppPreferences favoriteStore) {
        this.realm = realm;
        this.favoriteStore = favoriteStore;
    }

    /**
     * Filters on the nested path "owner.rowId", which is the category's id and not the
     * Section's own id.
     */
    public void loadByCategory(long id){
        io.reactivex.Observable
                .just(realm.where(Section.class).equalTo("owner.rowId", id).findAll())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RealmResults<Section>>() {
                    @Override
                    public void accept(final RealmResults<Section> section) throws Exception {
                        if(PhraseByCategoryPresenter.this.isViewAttached())
                            PhraseByCategoryPresenter.this.getView().showSections(section);
                    }
                });
    }

    public void loadFavoritesByCategory(long id){
        HashMap<Long, Boolean> favorites = favoriteStore.getPhraseFavorites();
        // Two filters combine: owner.rowId must equal the category id, and rowId must be among the
        // favorite keys. For example, id 4 with favorites {10=true, 12=true} returns only the
        // category-4 Sections whose rowId is 10 or 12.
        if(favorites != null && favorites.size() > 0){
            io.reactivex.Observable
                    .just(realm.where(Section.class).equalTo("owner.rowId", id).in("rowId", favorites.keySet().toArray(new Long[favorites.keySet().size()])).findAll())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<RealmResults<Section>>() {
                        @Override
                        public void accept(final RealmResults<Section> section) throws Exception {
                            if(PhraseByCategoryPresenter.this.isViewAttached())
                                PhraseByCategoryPresenter.this.getView().showSections(section);
                        }
                    });
        } else {
            // With no favorites, null goes to the view at once, without a query or a thread
            // switch.
            if(isViewAttached())
                getView().showSections(null);
        }
    }
}
