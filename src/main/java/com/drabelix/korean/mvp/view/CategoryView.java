package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Snippet;

import io.realm.RealmResults;

/**
 * Shows the Hangul snippets that CategoryListPresenter loads.
 */
public interface CategoryView extends MvpView {

    void showSnippets(RealmResults<Snippet> snippets);
}
