package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Section;
import com.drabelix.korean.mvp.view.PhraseListView;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.aa;
import io.realm.r;

import java.util.HashMap;

public class PhraseByCategoryPresenter extends com.d.a.a.a_2<PhraseListView>{
    private r realm;
    private AppPreferences favoriteStore;

    public PhraseByCategoryPresenter(r realm, AppPreferences favoriteStore) {
        this.realm = realm;
        this.favoriteStore = favoriteStore;
    }

    /**
     * Filters on the nested path "phraseCategory.id", which is the category's id and not the
     * Section's own id.
     */
    public void loadByCategory(long id){
        io.b.b_2
                .a(realm.a(Section.class).a("phraseCategory.id",id).d())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<aa<Section>>() {
                    @Override
                    public void a(final aa<Section> section) throws Exception {
                        if(PhraseByCategoryPresenter.this.b())
                            PhraseByCategoryPresenter.this.a().showSections(section);
                    }
                });
    }

    /**
     * Applies two filters: the category id and the ids of favorite Sections. A favorite stored
     * under another category does not appear here.
     */
    public void loadFavoritesByCategory(long id){
        HashMap hashMap = favoriteStore.getFavoriteSections();
        // A null or empty favorites map skips the query whatever the category id is.
        if(hashMap != null && hashMap.size() > 0){
            io.b.b_2
                    .a(realm.a(Section.class).a("phraseCategory.id", id).a("id", (Long[]) hashMap.keySet().toArray(new Long[hashMap.keySet().size()])).d())
                    .b(io.b.g.a_2.a())
                    .a(io.b.a.b.a_2.a())
                    .a(new io.b.d.d_2<aa<Section>>() {
                        @Override
                        public void a(final aa<Section> section) throws Exception {
                            if(PhraseByCategoryPresenter.this.b())
                                PhraseByCategoryPresenter.this.a().showSections(section);
                        }
                    });
        } else {
            // The view receives null rather than an empty result, so showSections must accept
            // null.
            if(b())
                a().showSections(null);
        }
    }
}
