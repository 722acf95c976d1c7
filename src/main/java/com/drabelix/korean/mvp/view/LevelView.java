package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Contact;

import io.realm.RealmResults;

/**
 * Shows the words of a level that LevelPresenter loads; null when there are no favourites.
 */
public interface LevelView extends MvpView {

    void showContacts(RealmResults<Contact> contacts);
}
