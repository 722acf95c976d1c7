package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Article;
import com.drabelix.korean.mvp.view.GrammarListView;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.aa;
import io.realm.r;

import java.util.HashMap;

public class WordListPresenter extends com.d.a.a.a_2<GrammarListView>{
    private r realm;
    private AppPreferences favoriteStore;

    public WordListPresenter(r realm, AppPreferences favoriteStore) {
        this.realm = realm;
        this.favoriteStore = favoriteStore;
    }

    /**
     * Loads every Article with no filter and passes the whole result to showArticles.
     */
    public void loadAll(){
        io.b.b_2
                .a(realm.a(Article.class).d())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<aa<Article>>() {
                    @Override
                    public void a(final aa<Article> article) throws Exception {
                        if(WordListPresenter.this.b())
                            WordListPresenter.this.a().showArticles(article);
                    }
                });
    }

    public void loadFavorites(){
        // Only the map's keys are used, and they are used as Article ids. The map's values are
        // never read here.
        HashMap hashMap = favoriteStore.getFavoriteArticles();
        // A null map and an empty map both skip the query and take the else branch.
        if(hashMap != null && hashMap.size() > 0){
            // Every key must be a Long. Any other key type makes toArray throw
            // ArrayStoreException.
            io.b.b_2
                    .a(realm.a(Article.class).a("id", (Long[]) hashMap.keySet().toArray(new Long[hashMap.keySet().size()])).d())
                    .b(io.b.g.a_2.a())
                    .a(io.b.a.b.a_2.a())
                    .a(new io.b.d.d_2<aa<Article>>() {
                        @Override
                        public void a(final aa<Article> article) throws Exception {
                            if(WordListPresenter.this.b())
                                WordListPresenter.this.a().showArticles(article);
                        }
                    });
        } else {
            // With no favorites, the view receives null rather than an empty result, so
            // showArticles must accept null.
            if(b())
                a().showArticles(null);
        }
    }
}
