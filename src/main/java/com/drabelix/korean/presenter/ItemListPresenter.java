/*
 * Fetches all Preference2 records from the Realm given to the constructor and sends them to the
 * attached ItemListView through showItems. The findAll() call runs as soon as loadAll is invoked.
 * RxJava then emits the finished result on an io thread and delivers it on the Android main
 * thread.
 */
package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Preference2;
import com.drabelix.korean.mvp.view.ItemListView;

import io.realm.RealmResults;
import io.realm.Realm;

public class ItemListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<ItemListView>{
    private Realm realm;

    public ItemListPresenter(Realm realm) {
        this.realm = realm;
    }

    public void loadAll(){
        io.reactivex.Observable
                .just(realm.where(Preference2.class).findAll())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RealmResults<Preference2>>() {
                    @Override
                    public void accept(final RealmResults<Preference2> pref) throws Exception {
                        // If the view detached before delivery, the result is silently dropped.
                        if(ItemListPresenter.this.isViewAttached())
                            ItemListPresenter.this.getView().showItems(pref);
                    }
                });
    }
}
