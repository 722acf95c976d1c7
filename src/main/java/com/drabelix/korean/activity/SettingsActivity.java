/*
 * Puts SettingsFragment straight into the window's content root; the activity has no layout of its
 * own.
 */
package com.drabelix.korean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabelix.korean.fragment.SettingsFragment;

/**
 * Hosts SettingsFragment.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the restored fragment is already in place.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
