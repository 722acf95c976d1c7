/*
 * Builds the vocabulary screen: it inflates its own layout, makes that layout's toolbar the
 * support action bar, and places VocabularyListFragment in the layout's fragment container.
 */
package com.drabelix.korean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.drabelix.korean.R;
import com.drabelix.korean.fragment.VocabularyListFragment;

/**
 * Hosts VocabularyListFragment, which reads the category from this activity's intent and titles
 * the collapsing toolbar.
 */
public class VocabularyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Only on first creation; a recreated activity gets its fragment back from the fragment
        // manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment, new VocabularyListFragment())
                    .commit();
        }
    }
}
