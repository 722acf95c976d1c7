package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Article;
import com.drabelix.korean.mvp.view.GrammarDetailView;

import io.realm.Realm;

public class WordByIdPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<GrammarDetailView>{
    private Realm realm;

    public WordByIdPresenter(Realm realm){
        this.realm = realm;
    }

    /**
     * Finds the Article whose "rowId" field equals id. Because isViewAttached() is checked inside
     * the callback, it is tested when the result arrives, not when loadWord is called.
     */
    public void loadWord(long id){
        Article found = realm.where(Article.class).equalTo("rowId",id).findFirst();
        // No article with that id: there is nothing to show.
        if (found == null) return;
        io.reactivex.Observable
                .just(found)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Article>() {
                    @Override
                    public void accept(final Article article) throws Exception {
                        if(WordByIdPresenter.this.isViewAttached())
                            WordByIdPresenter.this.getView().showArticle(article);
                    }
                });
    }
}
