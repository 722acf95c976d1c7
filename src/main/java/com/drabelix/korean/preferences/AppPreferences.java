package com.drabelix.korean.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.b.e_2;
import com.google.common.b.b_2;
import com.drabelix.korean.model.StringBox;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the default SharedPreferences. Maps are stored as strings made by e_2 under the keys
 * "phrase_favorites", "phrase_notes", "vocabulary_favorites" and "grammar_favorites".
 */
public class AppPreferences {
    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getVoiceGender() {
        // Falls back to "f" when no voice gender has been saved.
        return prefs.getString("voicegender", "f");
    }

    public void savePhraseFavorites(HashMap<Long, Boolean> map) {
        String jsonString = new e_2().a(map);
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a following get already sees the new string.
        prefs.edit().putString("phrase_favorites", jsonString).apply();
    }


    public void setFirstRunNavigation(boolean hasRunBefore) {
        // The argument is stored under this key as given.
        prefs.edit().putBoolean("first_run_navigation", hasRunBefore).apply();
    }

    public void savePhraseNotes(HashMap<Long, StringBox> map) {
        String jsonString = new e_2().a(map);
        prefs.edit().putString("phrase_notes", jsonString).apply();
    }

    public boolean isFirstRunNavigation() {
        // Defaults to true, so a fresh install reports a first run until false is stored under
        // this key.
        return prefs.getBoolean("first_run_navigation", true);
    }

    public HashMap<Long, Boolean> getPhraseFavorites() {
        // A missing key gives null here, and that null is passed on to e_2 as is.
        String jsonString = prefs.getString("phrase_favorites", null);
        HashMap<Long, Boolean> map = (HashMap<Long, Boolean>) new e_2().a(jsonString, new b_2<Map<Long, Boolean>>(){}.b());
        // Callers never get null: a null result is replaced by a new empty map.
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }

    public void saveVocabularyFavorites(HashMap<Long, Boolean> map) {
        String jsonString = new e_2().a(map);
        prefs.edit().putString("vocabulary_favorites", jsonString).apply();
    }

    public HashMap<Long, StringBox> getPhraseNotes() {
        String jsonString = prefs.getString("phrase_notes", null);
        HashMap<Long, StringBox> map = (HashMap<Long, StringBox>) new e_2().a(jsonString, new b_2<Map<Long, StringBox>>(){}.b());
        // Same rule as the favorites getters: null becomes an empty map.
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }

    public void saveGrammarFavorites(HashMap<Long, Boolean> map) {
        String jsonString = new e_2().a(map);
        prefs.edit().putString("grammar_favorites", jsonString).apply();
    }

    public HashMap<Long, Boolean> getVocabularyFavorites() {
        String jsonString = prefs.getString("vocabulary_favorites", null);
        HashMap<Long, Boolean> map = (HashMap<Long, Boolean>) new e_2().a(jsonString, new b_2<Map<Long, Boolean>>(){}.b());
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }

    public HashMap<Long, Boolean> getGrammarFavorites() {
        String jsonString = prefs.getString("grammar_favorites", null);
        HashMap<Long, Boolean> map = (HashMap<Long, Boolean>) new e_2().a(jsonString, new b_2<Map<Long, Boolean>>(){}.b());
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }
}
