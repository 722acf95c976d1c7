package com.drabelix.korean.presenter;

import com.drabelix.korean.model.Contact;
import com.drabelix.korean.mvp.view.LevelView;
import com.drabelix.korean.preferences.AppPreferences;

import io.realm.aa;
import io.realm.r;

import java.util.HashMap;

/**
 * Turns a numeric level id into Contact "level" letters: 1 is A, 2 is B, and anything else is C
 * and D together.
 */
public class LevelPresenter extends com.d.a.a.a_2<LevelView> {
    private r realm;
    private AppPreferences favoriteStore;

    public LevelPresenter(r realm, AppPreferences favoriteStore) {
        this.realm = realm;
        this.favoriteStore = favoriteStore;
    }

    /**
     * Only 1 and 2 get a level of their own. Every other value, including 0, negative ids and ids
     * above 2, lands in the C/D branch.
     */
    public void loadByLevel(long id){
        if(id == 1){
            io.b.b_2
                    .a(realm.a(Contact.class).a("level","A").d())
                    .b(io.b.g.a_2.a())
                    .a(io.b.a.b.a_2.a())
                    .a(new io.b.d.d_2<aa<Contact>>() {
                        @Override
                        public void a(final aa<Contact> contact) throws Exception {
                            if(LevelPresenter.this.b())
                                LevelPresenter.this.a().showContacts(contact);
                        }
                    });
        } else if( id == 2){
            io.b.b_2
                    .a(realm.a(Contact.class).a("level","B").d())
                    .b(io.b.g.a_2.a())
                    .a(io.b.a.b.a_2.a())
                    .a(new io.b.d.d_2<aa<Contact>>() {
                        @Override
                        public void a(final aa<Contact> contact) throws Exception {
                            if(LevelPresenter.this.b())
                                LevelPresenter.this.a().showContacts(contact);
                        }
                    });
        } else {
            // This branch always shows both levels C and D. It never shows just one of them.
            io.b.b_2
                    .a(realm.a(Contact.class).a("level","C").c().a("level","D").d())
                    .b(io.b.g.a_2.a())
                    .a(io.b.a.b.a_2.a())
                    .a(new io.b.d.d_2<aa<Contact>>() {
                        @Override
                        public void a(final aa<Contact> contact) throws Exception {
                            if(LevelPresenter.this.b())
                                LevelPresenter.this.a().showContacts(contact);
                        }
                    });
        }
    }

    /**
     * Uses the same id-to-level mapping as loadByLevel, narrowed to Contacts whose id is a key of
     * the favorites map.
     */
    public void loadFavoritesByLevel(long id){
        HashMap hashMap = favoriteStore.getFavoriteContacts();
        // A null or empty favorites map skips every level branch and sends null to the view.
        if(hashMap != null && hashMap.size() > 0){
            if(id == 1){
                // Favorite keys must be Long. Any other key type makes toArray throw
                // ArrayStoreException.
                io.b.b_2
                        .a(realm.a(Contact.class).a("level", "A").a("id", (Long[]) hashMap.keySet().toArray(new Long[hashMap.keySet().size()])).d())
                        .b(io.b.g.a_2.a())
                        .a(io.b.a.b.a_2.a())
                        .a(new io.b.d.d_2<aa<Contact>>() {
                            @Override
                            public void a(final aa<Contact> contact) throws Exception {
                                if(LevelPresenter.this.b())
                                    LevelPresenter.this.a().showContacts(contact);
                            }
                        });
            } else if( id == 2){
                io.b.b_2
                        .a(realm.a(Contact.class).a("level","B").a("id", (Long[]) hashMap.keySet().toArray(new Long[hashMap.keySet().size()])).d())
                        .b(io.b.g.a_2.a())
                        .a(io.b.a.b.a_2.a())
                        .a(new io.b.d.d_2<aa<Contact>>() {
                            @Override
                            public void a(final aa<Contact> contact) throws Exception {
                                if(LevelPresenter.this.b())
                                    LevelPresenter.this.a().showContacts(contact);
                            }
                        });
            } else {
                // Unlike the C/D query in loadByLevel, here the C and D conditions sit between a()
                // and b() before the favorite-id filter is appended.
                io.b.b_2
                        .a(realm.a(Contact.class).a().a("level","C").c().a("level","D").b().a("id", (Long[]) hashMap.keySet().toArray(new Long[hashMap.keySet().size()])).d())
                        .b(io.b.g.a_2.a())
                        .a(io.b.a.b.a_2.a())
                        .a(new io.b.d.d_2<aa<Contact>>() {
                            @Override
                            public void a(final aa<Contact> contact) throws Exception {
                                if(LevelPresenter.this.b())
                                    LevelPresenter.this.a().showContacts(contact);
                            }
                        });
            }
        } else {
            // Here the view gets null rather than an empty result, so showContacts must accept
            // null.
            if(b())
                a().showContacts(null);
        }
    }
}
