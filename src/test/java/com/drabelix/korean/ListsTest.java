/*
 * Robolectric end-to-end tests of the vocabulary levels, the grammar list and detail screens, and
 * the About screen's premium switch, driven through the real activities and the drawer. Each test
 * picks a screen with pick() or builds an activity from an intent. It then waits with settle() for
 * the presenters' asynchronous results before reading the laid-out rows as text. Robolectric only
 * records started intents, so follow() checks the recorded intent and builds the next activity
 * from it.
 */
package com.drabelix.korean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabelix.korean.activity.GrammarDetailActivity;
import com.drabelix.korean.activity.MainActivity;
import com.drabelix.korean.activity.VocabularyActivity;
import com.drabelix.korean.adapter.GrammarAdapter;
import com.drabelix.korean.fragment.GrammarDetailFragment;
import com.drabelix.korean.fragment.VocabularyListFragment;
import com.mopub.nativeads.MoPubRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import billing.AppStore;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * A tall screen keeps the short lists here fully laid out, so rows() can wait on the child count.
 */
@Config(qualifiers = "h1200dp")
public class ListsTest extends JobTest {

    /**
     * Advances the main looper by two seconds for checks that have no condition to wait on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static RecyclerView list(Activity a) {
        // Searched inside the fragment container, so the list is the current content fragment's.
        return a.findViewById(R.id.fragment).findViewById(R.id.recycler_view);
    }

    private static List<String> rows(Activity a, int n) {
        RecyclerView rv = list(a);
        // Waits for at least n laid-out rows, then returns every visible text; a level row gives
        // two strings, its title and its word count.
        settle(() -> rv.getChildCount() >= n);
        return texts(rv);
    }

    private static View row(Activity a, int i, int id) {
        RecyclerView rv = list(a);
        // A position off screen has no view holder, so the test waits for the item, scrolls to it
        // and waits again for its holder.
        settle(() -> rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        settle(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the latest recorded intent, checks its target class and launches that activity
        // from it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static VocabularyActivity level(long id, String title) {
        // The same extras that a level card click puts in the intent.
        Intent i = new Intent().putExtra(VocabularyListFragment.categoryIdExtra, id)
                .putExtra(VocabularyListFragment.categoryTitleExtra, title);
        return Robolectric.buildActivity(VocabularyActivity.class, i).setup().get();
    }

    private static boolean starOn(View star) {
        // A star counts as on when its drawable came from the platform's big star-on resource.
        return shadowOf(((ImageButton) star).getDrawable()).getCreatedFromResId()
                == android.R.drawable.btn_star_big_on;
    }

    private static boolean empty(Activity a) {
        // Both halves of the empty state: the empty view is shown and the list is gone.
        settle(() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && list(a).getVisibility() == View.GONE;
    }

    @Test
    public void vocabulariesByLevelWithFavourites() {
        MainActivity main = pick(R.id.nav_topik_vocabulary);
        assertEquals(Arrays.asList("TOPIK I - Beginner", "4 words", "TOPIK I - Elementary", "4 words",
                "TOPIK II - Intermediate & Advanced", "6 words"), rows(main, 3));
        // Korean and English pairs per level, so length / 2 is the row count, e.g. 12 / 2 = 6 for
        // the last level.
        String[][] words = {
                {"사람", "person", "물", "water", "학교", "school", "친구", "friend"},
                {"가족", "family", "날씨", "weather", "시간", "time", "여행", "travel"},
                {"경제", "economy", "문화", "culture", "환경", "environment",
                        "민주주의", "democracy", "철학", "philosophy", "정책", "policy"}};
        VocabularyActivity v = null;
        // Runs from the last level to the first, so v ends as Beginner, whose favourites are
        // tested next.
        for (int i = 2; i >= 0; i--) {
            String title = texts(row(main, i, R.id.cardView)).get(0);
            row(main, i, R.id.cardView).performClick();
            v = follow(main, VocabularyActivity.class);
            assertEquals(title, ((CollapsingToolbarLayout) v.findViewById(R.id.toolbar_layout)).getTitle());
            assertEquals(Arrays.asList(words[i]), rows(v, words[i].length / 2));
        }
        // Stars 물, then filters; only that row should remain.
        row(v, 1, R.id.favorite).performClick();
        shadowOf(v).clickMenuItem(R.id.action_favorite);
        VocabularyActivity fv = v;
        settle(() -> list(fv).getChildCount() == 1);
        assertEquals(Arrays.asList("물", "water"), texts(list(v)));

        // A new Beginner activity lists all four words again, and the star on 물 persists.
        VocabularyActivity again = level(1, "TOPIK I - Beginner");
        assertEquals(Arrays.asList(words[0]), rows(again, 4));
        assertFalse(starOn(row(again, 0, R.id.favorite)));
        assertTrue(starOn(row(again, 1, R.id.favorite)));

        // An intent without a category is rejected with a toast, and the activity finishes.
        Activity bad = Robolectric.buildActivity(VocabularyActivity.class, new Intent()).setup().get();
        assertEquals(bad.getString(R.string.invalid_category), ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
    }

    @Test
    public void grammarsFavouritesAndDetail() {
        MainActivity main = pick(R.id.nav_grammars);
        List<String> titles = Arrays.asList("Topic marker 은/는", "Subject marker 이/가", "Object marker 을/를");
        assertEquals(titles, rows(main, 3));
        // After filtering, Subject marker is the only row, at position 0, so unstarring it empties
        // the list.
        row(main, 1, R.id.favorite).performClick();
        shadowOf(main).clickMenuItem(R.id.action_favorite);
        settle(() -> list(main).getChildCount() == 1);
        assertEquals(titles.subList(1, 2), texts(list(main)));
        assertTrue(starOn(row(main, 0, R.id.favorite)));
        row(main, 0, R.id.favorite).performClick();
        assertTrue(empty(main));

        MainActivity main2 = pick(R.id.nav_grammars);
        row(main2, 2, R.id.cardView).performClick();
        GrammarDetailActivity d = follow(main2, GrammarDetailActivity.class);
        TextView body = d.findViewById(R.id.romaja);
        settle(() -> body.getText().length() > 0);
        assertEquals(titles.get(2), ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals(titles.get(2), d.getTitle().toString());
        String html = "<p><b>을/를</b> marks the object of a verb. Use <b>을</b> after a consonant and "
                + "<b>를</b> after a vowel.</p><p><b>저는 사과를 먹어요.</b><br>jeoneun sagwareul meogeoyo."
                + "<br>I eat an apple.</p>";
        assertEquals(Html.fromHtml(html).toString(), body.getText().toString());
        assertTrue(body.getText().toString().contains("저는 사과를 먹어요.\njeoneun sagwareul meogeoyo.\nI eat an apple."));
        assertFalse(body.getText().toString().contains("<"));

        // With no id the activity toasts and finishes; with id 99, which matches no article, the
        // body stays empty.
        Activity bad = Robolectric.buildActivity(GrammarDetailActivity.class, new Intent()).setup().get();
        assertEquals(bad.getString(R.string.invalid_grammar), ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
        Activity none = Robolectric.buildActivity(GrammarDetailActivity.class,
                new Intent().putExtra(GrammarDetailFragment.GRAMMAR_ID_EXTRA, 99L)).setup().get();
        idle();
        assertEquals("", ((TextView) none.findViewById(R.id.romaja)).getText().toString());
    }

    @Test
    public void aboutAndPremium() {
        MainActivity main = pick(R.id.nav_about);
        View about = main.findViewById(R.id.fragment);
        assertTrue(texts(about).contains("Developer: Drabelix"));
        for (int id : new int[] {R.id.website, R.id.email}) {
            assertTrue(((TextView) about.findViewById(id)).getUrls().length > 0);
        }
        assertTrue(((CollapsingToolbarLayout) main.findViewById(R.id.toolbar_layout)).getTitle().toString().endsWith(" v1.0"));
        View premium = about.findViewById(R.id.premiumButton);
        assertEquals(View.VISIBLE, premium.getVisibility());
        // Clicking the button alone doesn't hide it; only an owned premium item does, as below.
        premium.performClick();
        idle();
        assertEquals(View.VISIBLE, premium.getVisibility());
        MainActivity grammars = pick(R.id.nav_grammars);
        assertEquals(3, rows(grammars, 3).size());
        // Without premium, the grammar adapter is wrapped for native ads; with premium it is used
        // directly.
        assertTrue(list(grammars).getAdapter() instanceof MoPubRecyclerAdapter);

        // JobTest resets the store after each test, so this ownership does not carry over.
        AppStore.markOwnedForTest("premium");
        main = pick(R.id.nav_about);
        assertEquals(View.GONE, main.findViewById(R.id.premiumButton).getVisibility());
        assertEquals(main.getString(R.string.toast_premium_access_is_activated), ShadowToast.getTextOfLatestToast());
        grammars = pick(R.id.nav_grammars);
        assertEquals(3, rows(grammars, 3).size());
        assertTrue(list(grammars).getAdapter() instanceof GrammarAdapter);
    }

    @Test
    public void levelFavouritesStayInTheirLevel() {
        VocabularyActivity a = level(1, "A");
        shadowOf(a).clickMenuItem(R.id.action_favorite);
        assertTrue(empty(a));
        VocabularyActivity c = level(3, "C");
        // Rows 0 and 4 of level 3 are 경제 and 철학.
        row(c, 0, R.id.favorite).performClick();
        row(c, 4, R.id.favorite).performClick();
        // Level 2's empty filter shows that level 3's favourites stay in level 3.
        VocabularyActivity b = level(2, "B");
        shadowOf(b).clickMenuItem(R.id.action_favorite);
        assertTrue(empty(b));
        shadowOf(c).clickMenuItem(R.id.action_favorite);
        settle(() -> list(c).getChildCount() == 2);
        assertEquals(Arrays.asList("경제", "economy", "철학", "philosophy"), texts(list(c)));
    }
}
