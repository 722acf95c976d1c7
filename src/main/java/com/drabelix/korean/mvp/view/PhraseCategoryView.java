package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Owner;
import com.drabelix.korean.model.Section;

import io.realm.RealmResults;

/**
 * Shows SearchPresenter's results: phrases found by a search, or all phrase categories.
 */
public interface PhraseCategoryView extends MvpView {

    void showSections(RealmResults<Section> sections);

    void showOwners(RealmResults<Owner> owners);
}
