/*
 * Puts GrammarDetailFragment straight into the window's content root, so the activity needs no
 * layout of its own.
 */
package com.drabelix.korean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabelix.korean.fragment.GrammarDetailFragment;

/**
 * Hosts GrammarDetailFragment, which reads the grammar id from this activity's intent.
 */
public class GrammarDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing here would build a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new GrammarDetailFragment())
                    .commit();
        }
    }
}
