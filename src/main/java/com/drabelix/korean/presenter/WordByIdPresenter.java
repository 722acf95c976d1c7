package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Article;
import com.drabelix.korean.mvp.view.GrammarDetailView;

import io.realm.r;

public class WordByIdPresenter extends com.d.a.a.a_2<GrammarDetailView>{
    private r realm;

    public WordByIdPresenter(r realm){
        this.realm = realm;
    }

    /**
     * Finds the Article whose "id" field equals id. Because b() is checked inside the callback, it
     * is tested when the result arrives, not when loadWord is called.
     */
    public void loadWord(long id){
        io.b.b_2
                .a(realm.a(Article.class).a("id",id).e())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<Article>() {
                    @Override
                    public void a(final Article article) throws Exception {
                        if(WordByIdPresenter.this.b())
                            WordByIdPresenter.this.a().showArticle(article);
                    }
                });
    }
}
