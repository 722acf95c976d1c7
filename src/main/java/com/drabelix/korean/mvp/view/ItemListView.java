package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Preference2;

import io.realm.RealmResults;

/**
 * Shows the vocabulary categories that ItemListPresenter loads.
 */
public interface ItemListView extends MvpView {

    void showItems(RealmResults<Preference2> items);
}
