/*
 * Reads and writes settings in the default SharedPreferences: a voice gender string, a first-run
 * navigation flag, and maps keyed by Long ids. Each save serializes the whole map with a new Gson
 * and stores it with apply(); each getter parses the string back and returns an empty map when
 * nothing is stored. To change one entry, a caller loads the map, changes it and saves all of it
 * back.
 */
package com.drabelix.korean.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.common.reflect.TypeToken;
import com.drabelix.korean.model.StringBox;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the default SharedPreferences. Maps are stored as strings made by Gson under the keys
 * "phrase_favorites", "phrase_notes", "vocabulary_favorites" and "grammar_favorites".
 */
public class AppPreferences {
    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getVoiceGender() {
        // Gives "f" when no voicegender value is stored.
        return prefs.getString("voicegender", "f");
    }

    public void savePhraseFavorites(HashMap<Long, Boolean> map) {
        String jsonString = new Gson().toJson(map);
        // apply() updates the in-memory store at once and writes to disk in the background, so a
        // getter called right after already sees the new map.
        prefs.edit().putString("phrase_favorites", jsonString).apply();
    }


    public void setFirstRunNavigation(boolean firstRun) {
        prefs.edit().putBoolean("first_run_navigation", firstRun).apply();
    }

    public void savePhraseNotes(HashMap<Long, StringBox> map) {
        String jsonString = new Gson().toJson(map);
        prefs.edit().putString("phrase_notes", jsonString).apply();
    }

    public boolean isFirstRunNavigation() {
        // Defaults to true, so a fresh install counts as a first run until
        // setFirstRunNavigation(false) is saved.
        return prefs.getBoolean("first_run_navigation", true);
    }

    public HashMap<Long, Boolean> getPhraseFavorites() {
        // A missing key gives null here, and that null is passed on to Gson as is.
        String jsonString = prefs.getString("phrase_favorites", null);
        // Gson stores map keys as JSON strings, e.g. {"42":true}; the TypeToken makes it parse
        // them back to Long keys. A null string gives null, and malformed text throws rather than
        // falling back.
        HashMap<Long, Boolean> map = new Gson().fromJson(jsonString, new TypeToken<Map<Long, Boolean>>(){}.getType());
        if (map != null) {
            return map;
        }
        else {
            // Example: nothing stored → null string → null map → new empty HashMap, so callers
            // never get null.
            return new HashMap<>();
        }
    }

    public void saveVocabularyFavorites(HashMap<Long, Boolean> map) {
        String jsonString = new Gson().toJson(map);
        prefs.edit().putString("vocabulary_favorites", jsonString).apply();
    }

    public HashMap<Long, StringBox> getPhraseNotes() {
        String jsonString = prefs.getString("phrase_notes", null);
        HashMap<Long, StringBox> map = new Gson().fromJson(jsonString, new TypeToken<Map<Long, StringBox>>(){}.getType());
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }

    public void saveGrammarFavorites(HashMap<Long, Boolean> map) {
        String jsonString = new Gson().toJson(map);
        prefs.edit().putString("grammar_favorites", jsonString).apply();
    }

    public HashMap<Long, Boolean> getVocabularyFavorites() {
        String jsonString = prefs.getString("vocabulary_favorites", null);
        HashMap<Long, Boolean> map = new Gson().fromJson(jsonString, new TypeToken<Map<Long, Boolean>>(){}.getType());
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }

    public HashMap<Long, Boolean> getGrammarFavorites() {
        String jsonString = prefs.getString("grammar_favorites", null);
        HashMap<Long, Boolean> map = new Gson().fromJson(jsonString, new TypeToken<Map<Long, Boolean>>(){}.getType());
        if (map != null) {
            return map;
        }
        else {
            return new HashMap<>();
        }
    }
}
