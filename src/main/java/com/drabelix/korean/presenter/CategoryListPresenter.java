package com.drabelix.korean.presenter;

import android.content.Context;

import com.drabelix.korean.model.Snippet;
import com.drabelix.korean.mvp.view.CategoryView;

import io.realm.aa;
import io.realm.r;

public class CategoryListPresenter extends com.d.a.a.a_2<CategoryView>{
    private r realm;

    public CategoryListPresenter(r realm) {
        this.realm = realm;
    }

    /**
     * Loads every Snippet with no filter. The context argument is not passed to the query.
     */
    public void loadAll(Context context){
        io.b.b_2
                .a(realm.a(Snippet.class).d())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<aa<Snippet>>() {
                    @Override
                    public void a(final aa<Snippet> snippet) throws Exception {
                        // This check runs when the result is delivered, so it can differ from the
                        // state when loadAll was called.
                        if(CategoryListPresenter.this.b())
                            CategoryListPresenter.this.a().showSnippets(snippet);
                    }
                });
    }
}
