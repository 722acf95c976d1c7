package com.drabelix.korean.di;

import com.drabelix.korean.adapter.GrammarAdapter;
import com.drabelix.korean.adapter.PhraseAdapter;
import com.drabelix.korean.adapter.VocabularyAdapter;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.preferences.AppPreferences;

/**
 * Parent of the child components: they read realm(), preferences() and adConfig() through their
 * own providers.
 */
public interface AppComponent {

    /**
     * Child components call this every time their own provider is asked.
     */
    io.realm.Realm realm();

    void inject(GrammarAdapter adapter);

    void inject(PhraseAdapter adapter);

    void inject(VocabularyAdapter adapter);

    AppPreferences preferences();

    AdConfig adConfig();

}
