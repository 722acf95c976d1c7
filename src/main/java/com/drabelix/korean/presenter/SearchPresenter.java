package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Owner;
import com.drabelix.korean.model.Section;
import com.drabelix.korean.mvp.view.PhraseCategoryView;

import io.realm.aa;
import io.realm.r;

public class SearchPresenter extends com.d.a.a.a_2<PhraseCategoryView>{
    private r realm;

    public SearchPresenter(r realm){
        this.realm = realm;
    }

    /**
     * The same query string is tested against both the "english" and the "korean" field, each with
     * c_2.INSENSITIVE.
     */
    public void search(String query){
        io.b.b_2
                .a(realm.a(Section.class).b("english",query,io.realm.c_2.INSENSITIVE).c().
                        b("korean",query, io.realm.c_2.INSENSITIVE).d())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<aa<Section>>() {
                    @Override
                    public void a(final aa<Section> section) throws Exception {
                        if(SearchPresenter.this.b())
                            SearchPresenter.this.a().showSections(section);
                    }
                });
    }

    /**
     * This loads Owner rows rather than Section rows, so the result goes to showOwners and not to
     * showSections.
     */
    public void loadAll(){
        io.b.b_2
                .a(realm.a(Owner.class).d())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<aa<Owner>>() {
                    @Override
                    public void a(final aa<Owner> owner) throws Exception {
                        if(SearchPresenter.this.b())
                            SearchPresenter.this.a().showOwners(owner);
                    }
                });
    }
}
