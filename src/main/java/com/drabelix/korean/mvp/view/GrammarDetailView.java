package com.drabelix.korean.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.drabelix.korean.model.Article;

/**
 * Shows the article that WordByIdPresenter finds.
 */
public interface GrammarDetailView extends MvpView {

    void showArticle(Article article);
}
