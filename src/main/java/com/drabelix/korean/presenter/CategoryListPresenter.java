/*
 * Loads every Snippet record from the Realm given to the constructor and passes the whole result
 * to the attached CategoryView through showSnippets. The query runs on the caller's thread,
 * because the argument to just() is evaluated first. RxJava then emits the finished result on an
 * io thread and delivers it on the Android main thread.
 */
package com.drabelix.korean.presenter;

import android.content.Context;

import com.drabelix.korean.model.Snippet;
import com.drabelix.korean.mvp.view.CategoryView;

import io.realm.RealmResults;
import io.realm.Realm;

public class CategoryListPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<CategoryView>{
    private Realm realm;

    public CategoryListPresenter(Realm realm) {
        this.realm = realm;
    }

    public void loadAll(Context context){
        io.reactivex.Observable
                .just(realm.where(Snippet.class).findAll())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RealmResults<Snippet>>() {
                    @Override
                    public void accept(final RealmResults<Snippet> snippet) throws Exception {
                        // Delivery happens later, on the main thread, so the view is checked here
                        // rather than when loadAll was called.
                        if(CategoryListPresenter.this.isViewAttached())
                            CategoryListPresenter.this.getView().showSnippets(snippet);
                    }
                });
    }
}
