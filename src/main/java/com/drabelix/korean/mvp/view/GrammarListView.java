package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Article;

import io.realm.RealmResults;

/**
 * Shows the articles that WordListPresenter loads; null when there are no favourites.
 */
public interface GrammarListView extends MvpView {

    void showArticles(RealmResults<Article> articles);
}
