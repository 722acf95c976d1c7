/*
 * Robolectric tests of MainActivity's navigation drawer: the default Hangul screen, content swaps
 * that wait for the drawer to close, the first-opening tutorial, sharing, and the two-press back
 * exit. start() builds the activity, fills the activity, drawer and nav fields, and waits until
 * the Hangul grid has loaded. open() and waitClosed() play drawer frames until the drawer reaches
 * that state. The lookup helpers read the fields set by start(), so each test calls it first.
 */
package com.drabelix.korean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import com.drabelix.korean.activity.MainActivity;
import com.drabelix.korean.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends JobTest {

    private MainActivity activity;
    private DrawerLayout drawer;
    private NavigationView nav;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
        nav = activity.findViewById(R.id.nav_view);
        // The grid's data has arrived once this romanization is visible.
        settle(() -> texts(activity.findViewById(R.id.fragment)).contains("g/k"));
    }

    private void open() {
        drawer.openDrawer(GravityCompat.START);
        frames(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
    }

    private void waitClosed() {
        frames(drawer, () -> !drawer.isDrawerVisible(GravityCompat.START));
    }

    private String title() {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar_layout)).getTitle());
    }

    private Fragment content() {
        // MainActivity adds its content fragment under this tag.
        return activity.getFragmentManager().findFragmentByTag("tag_fragment");
    }

    private View row(String text) {
        // A drawer row is the touchable whose only visible text is exactly the label.
        for (View v : nav.getTouchables()) if (texts(v).equals(Arrays.asList(text))) return v;
        throw new AssertionError("no row " + text);
    }

    private List<View> overlays() {
        ArrayList<View> out = new ArrayList<>();
        // Tutorial overlays are found by their content description.
        activity.getWindow().getDecorView().findViewsWithText(out, "tutorial overlay",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out;
    }

    @Test
    public void startShowsHangulGrid() {
        start();
        assertNotNull(activity.getSupportActionBar());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Hangul", title());
        assertTrue(content() instanceof HangulFragment);
        List<String> grid = texts(activity.findViewById(R.id.fragment));
        assertEquals(Arrays.asList("ㄱ", "g/k", "ㄴ", "n"), grid.subList(0, 4));
    }

    @Test
    public void drawerSwapsContentOnClose() {
        start();
        String app = activity.getString(R.string.app_name);
        Object[][] picks = {
                {"Phrases", PhraseCategoryFragment.class, "Phrases"},
                {"Vocabularies", TopikVocabularyFragment.class, "Vocabularies"},
                {"Grammars", GrammarListFragment.class, "Grammars"},
                {"About", AboutFragment.class, app + " v"}, {"Hangul", HangulFragment.class, "Hangul"}};
        for (Object[] pick : picks) {
            open();
            Fragment before = content();
            row((String) pick[0]).performClick();
            // The content must not change while the drawer is still open.
            assertSame("swap waits for close", before, content());
            waitClosed();
            assertEquals(pick[1], content().getClass());
            // Titles are compared by prefix, because About appends the version to the app name.
            assertTrue(title(), title().startsWith((String) pick[2]));
        }
        Fragment current = content();
        // Picking Hangul while it is already shown closes the drawer but keeps the same fragment
        // instance.
        open();
        row("Hangul").performClick();
        waitClosed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(current, content());
    }

    @Test
    public void firstDrawerOpeningWalksTutorial() {
        start();
        open();
        assertEquals(1, overlays().size());
        View overlay = overlays().get(0);
        assertEquals(Arrays.asList("Hangul", activity.getString(R.string.tip_navigation_hangul_menu)), texts(overlay));
        Rect marker = new Rect(), hangul = new Rect();
        ((ViewGroup) overlay).getChildAt(0).getGlobalVisibleRect(marker);
        row("Hangul").getGlobalVisibleRect(hangul);
        assertEquals(hangul, marker);
        // Each click moves the overlay to the next drawer item; after Share none remains.
        for (String t : Arrays.asList("Hangul", "Phrases", "Vocabularies", "Grammars", "About", "Settings", "Share")) {
            assertEquals(1, overlays().size());
            overlay = overlays().get(0);
            assertEquals(t, texts(overlay).get(0));
            overlay.performClick();
        }
        assertTrue(overlays().isEmpty());
        drawer.closeDrawer(GravityCompat.START);
        waitClosed();
        // A later opening shows no tutorial.
        open();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void shareSendsTextOrToasts() {
        start();
        View share = nav.getHeaderView(0).findViewById(R.id.share);
        share.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(activity.getString(R.string.share_app_content), sent.getStringExtra(Intent.EXTRA_TEXT));
        // Robolectric now fails intents that no activity can handle, so the second share must end
        // in the no-activity toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        share.performClick();
        assertEquals(activity.getString(R.string.no_activity_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesDrawerThenNeedsTwoPresses() {
        start();
        open();
        // With the drawer open, back only closes it and shows no exit toast.
        activity.onBackPressed();
        waitClosed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.double_back_pressed_to_exit_message)));
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.double_back_pressed_to_exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 3.1 s the first press no longer counts, so the next press toasts again, making 2
        // toasts; a press right after that finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
