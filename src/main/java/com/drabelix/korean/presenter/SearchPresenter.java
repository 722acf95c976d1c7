/*
 * Serves a search screen with two independent loads. search returns Sections whose heading or
 * subheading contains the query text, and loadAll returns every Owner. The results go to different
 * view methods, showSections and showOwners. Both queries run on the calling thread, and their
 * results reach the view on the Android main thread.
 */
package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Owner;
import com.drabelix.korean.model.Section;
import com.drabelix.korean.mvp.view.PhraseCategoryView;

import io.realm.RealmResults;
import io.realm.Realm;

public class SearchPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<PhraseCategoryView>{
    private Realm realm;

    public SearchPresenter(Realm realm){
        this.realm = realm;
    }

    /**
     * The same query string is tested against both the "heading" (English) and the "subheading"
     * (Korean) field, each with Case.INSENSITIVE.
     */
    public void search(String query){
        // contains is a substring match: the query "bap" matches any heading or subheading holding
        // "bap" anywhere, in any letter case.
        io.reactivex.Observable
                .just(realm.where(Section.class).contains("heading",query,io.realm.Case.INSENSITIVE).or().
                        contains("subheading",query, io.realm.Case.INSENSITIVE).findAll())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RealmResults<Section>>() {
                    @Override
                    public void accept(final RealmResults<Section> section) throws Exception {
                        // Matches are dropped if the view detached before main-thread delivery.
                        if(SearchPresenter.this.isViewAttached())
                            SearchPresenter.this.getView().showSections(section);
                    }
                });
    }

    /**
     * Loads every Owner with no filter, independently of any search.
     */
    public void loadAll(){
        io.reactivex.Observable
                .just(realm.where(Owner.class).findAll())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RealmResults<Owner>>() {
                    @Override
                    public void accept(final RealmResults<Owner> owner) throws Exception {
                        // The Owner list is likewise dropped if the view detached before it
                        // arrived.
                        if(SearchPresenter.this.isViewAttached())
                            SearchPresenter.this.getView().showOwners(owner);
                    }
                });
    }
}
