/*
 * Shows one phrase category: the title comes from the launching intent's extra keyed by
 * PhraseListFragment.categoryTitleExtra, and the list is a PhraseListFragment placed in
 * R.id.fragment by showPhraseDetail. That method can run twice, from onCreate and when the enter
 * transition ends. It therefore looks for an existing fragment first, places a new one only when
 * none is found, and rewires the favorite button on each run.
 */
package com.drabelix.korean.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabelix.korean.R;
import com.drabelix.korean.fragment.PhraseListFragment;

public class PhraseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase_detail);

        TextView category = (TextView) findViewById(R.id.category_title);
        category.setText(getIntent().getStringExtra(PhraseListFragment.categoryTitleExtra));

        // The fragment is added at once. On API 21 and up the end of the shared-element enter
        // transition asks again, and finds it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = getWindow().getSharedElementEnterTransition();
            // Only onTransitionEnd acts; the other four callbacks are empty bodies that the
            // TransitionListener interface requires.
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionCancel(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    showPhraseDetail();
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }

                @Override
                public void onTransitionStart(Transition transition) {
                }
            });
            showPhraseDetail();
        } else {
            showPhraseDetail();
        }
    }

    private void showPhraseDetail() {
        // A fragment already there (added before, or restored after recreation) is kept, and the
        // favorite button is wired to it.
        PhraseListFragment shown = (PhraseListFragment) getFragmentManager().findFragmentById(R.id.fragment);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        final PhraseListFragment phraseFragment = shown != null ? shown : new PhraseListFragment();
        final ImageButton favoriteButton = (ImageButton)findViewById(R.id.action_favorite);
        // Toggles first, then reads isFavorite back, so the star matches the fragment's state
        // after the toggle: favorite shows btn_star_big_on, otherwise btn_star_big_off.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phraseFragment.toggleFavorites();
                int drawable;
                if(phraseFragment.isFavorite()) {
                    drawable = android.R.drawable.btn_star_big_on;
                } else {
                    drawable = android.R.drawable.btn_star_big_off;
                }
                favoriteButton.setImageResource(drawable);
            }
        });
        // Only a newly created fragment is placed; when one was found, the transaction commits
        // with no operations.
        if (shown == null) fragmentTransaction.replace(R.id.fragment, phraseFragment);
        fragmentTransaction.commit();
    }
}
