package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Section;

import io.realm.RealmResults;

/**
 * Shows the phrases of a category that PhraseByCategoryPresenter loads; null when there are no
 * favourites.
 */
public interface PhraseListView extends MvpView {

    void showSections(RealmResults<Section> sections);
}
