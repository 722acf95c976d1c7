package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Preference2;
import com.drabelix.korean.mvp.view.ItemListView;

import io.realm.aa;
import io.realm.r;

public class ItemListPresenter extends com.d.a.a.a_2<ItemListView>{
    private r realm;

    public ItemListPresenter(r realm) {
        this.realm = realm;
    }

    /**
     * Loads every Preference2 row with no filter and passes the whole result to showItems.
     */
    public void loadAll(){
        io.b.b_2
                .a(realm.a(Preference2.class).d())
                .b(io.b.g.a_2.a())
                .a(io.b.a.b.a_2.a())
                .a(new io.b.d.d_2<aa<Preference2>>() {
                    @Override
                    public void a(final aa<Preference2> pref) throws Exception {
                        if(ItemListPresenter.this.b())
                            ItemListPresenter.this.a().showItems(pref);
                    }
                });
    }
}
