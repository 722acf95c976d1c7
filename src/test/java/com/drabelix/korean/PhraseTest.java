/*
 * Robolectric tests of the phrase screens: MainActivity's category list and its search,
 * PhraseActivity's phrase rows with favourites, notes and voice playback, and the AppPreferences
 * store they persist to. Helpers build a screen, wait for its rows, then read each row's views by
 * id. tap() gives a click a few fixed looper rounds, because its effect has no condition to wait
 * on. Data saved by one activity or AppPreferences instance is checked from a fresh one.
 */
package com.drabelix.korean;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drabelix.korean.activity.MainActivity;
import com.drabelix.korean.activity.PhraseActivity;
import com.drabelix.korean.fragment.PhraseListFragment;
import com.drabelix.korean.model.StringBox;
import com.drabelix.korean.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A tall, narrow screen keeps every row of these lists laid out, since rows() sees only laid-out
 * children.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class PhraseTest extends JobTest {

    /** MainActivity with the Phrases screen picked in the drawer and its categories loaded. */
    private static MainActivity phrases() {
        MainActivity a = pick(R.id.nav_phrases);
        // The Phrases screen lists four categories.
        settle(() -> rows(a).size() == 4);
        return a;
    }

    private static PhraseActivity phrase(long id, String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhraseActivity.class)
                .putExtra(PhraseListFragment.categoryIdExtra, id)
                .putExtra(PhraseListFragment.categoryTitleExtra, title);
        PhraseActivity p = Robolectric.buildActivity(PhraseActivity.class, i).setup().get();
        // Waits for any row, because categories differ in phrase count.
        settle(() -> rows(p).size() > 0);
        return p;
    }

    private static RecyclerView list(Activity a) {
        // Looked up in the whole activity, so it finds both MainActivity's category list and
        // PhraseActivity's phrase list.
        return a.findViewById(R.id.recycler_view);
    }

    private static List<View> rows(Activity a) {
        List<View> out = new ArrayList<>();
        RecyclerView rv = list(a);
        // An activity without the list yields an empty result rather than failing.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The text of view id in each row. */
    private static List<String> col(Activity a, int id) {
        List<String> out = new ArrayList<>();
        for (View r : rows(a)) out.add(((TextView) r.findViewById(id)).getText().toString());
        return out;
    }

    private static void tap(Activity a, int row, int id) {
        rows(a).get(row).findViewById(id).performClick();
        // The condition never holds, so this always runs all five rounds: about 50 ms of sleeps
        // with the looper idled each time.
        settle(() -> false, 5);
    }

    private static int star(Activity a, int row) {
        ImageView v = rows(a).get(row).findViewById(R.id.favoriteButton);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoriesOpenPhraseActivityListingTheirPhrases() {
        MainActivity m = phrases();
        assertEquals(asList("Greetings", "Food", "Travel", "Shopping"), col(m, R.id.title));
        ImageView icon = rows(m).get(1).findViewById(R.id.imageView);
        // The Food category shows the food icon.
        assertEquals(R.drawable.category_food, shadowOf(icon.getDrawable()).getCreatedFromResId());

        rows(m).get(1).findViewById(R.id.cardView).performClick();
        // Started for a result, with transition options; both are handed to the built
        // PhraseActivity.
        ShadowActivity.IntentForResult started = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(2L, started.intent.getLongExtra(PhraseListFragment.categoryIdExtra, -1));
        assertEquals("Food", started.intent.getStringExtra(PhraseListFragment.categoryTitleExtra));
        assertNotNull(started.options);
        PhraseActivity p = Robolectric.buildActivity(PhraseActivity.class, started.intent, started.options).setup().get();
        settle(() -> rows(p).size() == 3);
        assertEquals("Food", ((TextView) p.findViewById(R.id.category_title)).getText().toString());
        // Each row yields four texts: English, Korean, romanization and an empty note.
        assertEquals(asList("Water, please.", "물 주세요.", "mul juseyo.", "",
                "It is delicious.", "맛있어요.", "masisseoyo.", "",
                "The menu, please.", "메뉴판 주세요.", "menyupan juseyo.", ""), texts(list(p)));

        // Without extras the activity toasts and finishes.
        PhraseActivity bad = Robolectric.buildActivity(PhraseActivity.class).setup().get();
        assertEquals("Invalid category", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
    }

    @Test
    public void searchFindsPhrasesInAnyCaseAndClearingBringsCategoriesBack() {
        MainActivity m = phrases();
        Toolbar toolbar = m.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Mixed case still matches two English phrases; the english-view check tells phrase rows
        // from category rows.
        search.setQuery("wHERe iS", false);
        settle(() -> rows(m).size() == 2 && rows(m).get(0).findViewById(R.id.english) != null);
        assertEquals(asList("Where is the subway station?", "Where is the restroom?"), col(m, R.id.english));
        // A Korean search spans categories: four phrases contain 주세.
        search.setQuery("주세", false);
        settle(() -> rows(m).size() == 4);
        assertEquals(asList("물 주세요.", "메뉴판 주세요.", "공항으로 가 주세요.", "깎아 주세요."), col(m, R.id.korean));
        search.setQuery("", false);
        // The title check is needed because the search before also showed four rows.
        settle(() -> rows(m).size() == 4 && rows(m).get(0).findViewById(R.id.title) != null);
        assertEquals(asList("Greetings", "Food", "Travel", "Shopping"), col(m, R.id.title));
    }

    @Test
    public void favouritesAndNotesAreSavedAndShown() {
        PhraseActivity p = phrase(2, "Food");
        // Row 1 is starred; row 0 gets a note typed into the dialog's input and confirmed.
        tap(p, 1, R.id.favoriteButton);
        assertEquals(android.R.drawable.btn_star_big_on, star(p, 1));
        tap(p, 0, R.id.notesButton);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("ask for cold water");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> false, 5);
        assertEquals("ask for cold water", col(p, R.id.notes).get(0));

        // A new activity for the same category reads the star and the note back from storage.
        PhraseActivity again = phrase(2, "Food");
        assertEquals(android.R.drawable.btn_star_big_off, star(again, 0));
        assertEquals(android.R.drawable.btn_star_big_on, star(again, 1));
        assertEquals(asList("ask for cold water", "", ""), col(again, R.id.notes));
        // The favourites filter leaves only the starred phrase.
        again.findViewById(R.id.action_favorite).performClick();
        settle(() -> rows(again).size() == 1);
        assertEquals(asList("It is delicious."), col(again, R.id.english));
    }

    @Test
    public void listenPlaysTheVoiceOfTheSettingsGender() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With the male voice chosen in settings, the player should open the file whose name has
        // _m_.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("voicegender", "m").commit();
        File mp3 = new File(app.getExternalFilesDir(null), "Voices/phrase_m_4.mp3");
        assertTrue(mp3.getParentFile().mkdirs() || mp3.getParentFile().isDirectory());
        assertTrue(mp3.createNewFile());
        DataSource source = DataSource.toDataSource(app, Uri.parse("file://" + mp3.getAbsolutePath()));
        // Gives ShadowMediaPlayer a 1000 ms duration and no preparation delay for this source.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created, so the test can check that exactly one was made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        PhraseActivity p = phrase(2, "Food");
        // Row 0's voice file exists and plays; row 1 has none, so the user is told to install the
        // voices.
        tap(p, 0, R.id.listenButton);
        assertEquals(1, players.size());
        assertEquals(source, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertFalse(ShadowToast.showedToast("Please install the voices in Settings first"));

        tap(p, 1, R.id.listenButton);
        assertEquals("Please install the voices in Settings first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesFilterKeepsToTheCategoryAndEmptyShowsEmptyView() {
        PhraseActivity p = phrase(1, "Greetings");
        View favorite = p.findViewById(R.id.action_favorite);
        // With the filter on and no favourites stored, the list is hidden and the empty view
        // shown.
        favorite.performClick();
        settle(() -> list(p).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, p.findViewById(R.id.empty_view).getVisibility());

        HashMap<Long, Boolean> favs = new HashMap<>();
        favs.put(5L, true);
        favs.put(1L, true);
        // Stores favourites 1 and 5 directly; only 1 belongs to Greetings.
        new AppPreferences(p).savePhraseFavorites(favs);
        // The first click turns the filter off and shows all three rows; the second turns it on
        // and shows just Hello.
        favorite.performClick();
        settle(() -> rows(p).size() == 3 && list(p).getVisibility() == View.VISIBLE);
        favorite.performClick();
        settle(() -> rows(p).size() == 1);
        assertEquals(asList("Hello"), col(p, R.id.english));
        assertEquals(View.GONE, p.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void favouriteButtonStillFiltersAfterRotation() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhraseActivity.class)
                .putExtra(PhraseListFragment.categoryIdExtra, 1L)
                .putExtra(PhraseListFragment.categoryTitleExtra, "Greetings");
        // recreate() destroys and rebuilds the activity, as a rotation does, before the filter
        // button is used.
        PhraseActivity p = Robolectric.buildActivity(PhraseActivity.class, i).setup().recreate().get();
        settle(() -> rows(p).size() == 3);
        p.findViewById(R.id.action_favorite).performClick();
        settle(() -> list(p).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, p.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void storedFavouritesAndNotesSurviveAFreshAppPreferences() {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences store = new AppPreferences(app);
        // An empty store reads back as empty maps.
        assertTrue(store.getPhraseFavorites().isEmpty());
        assertTrue(store.getPhraseNotes().isEmpty());
        HashMap<Long, Boolean> favs = new HashMap<>();
        favs.put(7L, true);
        HashMap<Long, StringBox> notes = new HashMap<>();
        StringBox note = new StringBox();
        note.setValue("말해요");
        notes.put(3L, note);
        store.savePhraseFavorites(favs);
        store.savePhraseNotes(notes);

        // A new instance reads the saved values, so they were written to storage.
        AppPreferences fresh = new AppPreferences(app);
        assertEquals(favs, fresh.getPhraseFavorites());
        assertEquals(1, fresh.getPhraseNotes().size());
        assertEquals("말해요", fresh.getPhraseNotes().get(3L).getValue());
    }
}
