/*
 * Robolectric tests of the settings screen, reached from the main activity's navigation header,
 * covering the voice gender choice and the voice download. A MockWebServer on port 8080 serves the
 * archive, and the tests expect the app to request /sesangetest/phrases.zip, unpack it into Voices
 * under the external files directory and delete phrases.zip. openSettings launches the screen, tap
 * clicks a preference's list row, download taps the download row and waits for a given toast, and
 * zip builds a one-entry archive to serve. A test must enqueue its response and start the server
 * before tapping download, and stopServer shuts the server down after each test.
 */
package com.drabelix.korean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drabelix.korean.activity.MainActivity;
import com.drabelix.korean.activity.SettingsActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SettingsTest extends JobTest {
    /**
     * JUnit 4 makes a new test instance per test method, so each test gets its own server with an
     * empty response queue.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        // Frees port 8080 so the next test's start(8080) can bind it again.
        server.shutdown();
    }

    /**
     * Opens settings the way a user does, through the settings button in the navigation header,
     * instead of building SettingsActivity directly.
     */
    private static SettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Ensures the click started SettingsActivity and nothing else before that intent is used
        // to build it.
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The condition is never true, so this relies on settle returning after its count without
        // failing, giving the screen time to finish starting.
        settle(() -> false, 2);
        return settings;
    }

    private static PreferenceFragment fragment(SettingsActivity a) {
        return (PreferenceFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the preference's row in the settings list, as a user does. */
    private static void tap(SettingsActivity a, String key) {
        // The list lives in the PreferenceFragment's view, and its adapter items are the
        // Preference objects themselves.
        ListView list = fragment(a).getView().findViewById(android.R.id.list);
        Preference pref = fragment(a).findPreference(key);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The match is by identity, so it must be the same Preference instance the fragment
            // returns. Child i is used as the row view, which fits position i only while the list
            // is not scrolled.
            if (adapter.getItem(i) == pref) {
                list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                return;
            }
        }
        // Reached when the key has no preference or its row is not in the adapter.
        fail("no row " + key);
    }

    /** Taps "Download voices", checks the progress dialog and waits for the toast. */
    private static MaterialDialog download(SettingsActivity a, int toast) {
        // Clears earlier toasts so the checks below see only this download's toast.
        // failedDownloadsToastAndCloseTheDialog calls download twice with the same text.
        ShadowToast.reset();
        tap(a, "downloadvoices");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = a.getString(toast);
        // Waits for the expected toast with a count of 1000, then asserts on it so a timeout fails
        // with the expected text as the message.
        settle(() -> ShadowToast.showedToast(text), 1000);
        assertTrue(text, ShadowToast.showedToast(text));
        // The progress dialog must already be dismissed once the result toast has shown.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private static Buffer zip(String name, byte[] bytes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the ZipOutputStream at the end of the try block finishes the archive, so
        // toByteArray returns a complete zip rather than a truncated one.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(bytes);
        }
        return new Buffer().write(out.toByteArray());
    }

    @Test
    public void voiceGenderIsChosenFromTheList() {
        SettingsActivity a = openSettings();
        Preference pref = fragment(a).findPreference("voicegender");
        // Female is the summary before any choice is made.
        assertEquals("Female", pref.getSummary());
        tap(a, "voicegender");
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = list.getRecyclerView();
        // Waits until both rows of the chooser are laid out, so child 1 exists before it is
        // clicked.
        settle(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        settle(() -> !list.isShowing());
        assertEquals("Male", pref.getSummary());
        // Picking the second row must update both the summary shown and the stored value, which is
        // m for Male.
        assertEquals("m", ((KoreanApplication) a.getApplication()).getAppComponent().preferences().getVoiceGender());
    }

    @Test
    public void downloadVoicesInstallsThem() throws Exception {
        // The bytes only need to be compared after unpacking; their content is not checked
        // otherwise.
        byte[] mp3 = {73, 68, 51, 4, 0, 9};
        server.enqueue(new MockResponse().setBody(zip("phrase_f_1.mp3", mp3)));
        server.start(8080);
        SettingsActivity a = openSettings();
        download(a, R.string.successfully_installed_voices);
        assertEquals("/sesangetest/phrases.zip", server.takeRequest().getPath());
        File dir = a.getExternalFilesDir(null);
        assertArrayEquals(mp3, Files.readAllBytes(new File(dir, "Voices/phrase_f_1.mp3").toPath()));
        // The downloaded archive must be removed once its entries are unpacked.
        assertFalse(new File(dir, "phrases.zip").exists());
    }

    @Test
    public void failedDownloadsToastAndCloseTheDialog() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("error"));
        server.start(8080);
        SettingsActivity a = openSettings();
        download(a, R.string.failed_downloading_voices);
        // With the server down the connection itself fails, and that must give the same toast as
        // the 500 response above.
        server.shutdown();
        download(a, R.string.failed_downloading_voices);
        // Neither failure may leave a Voices directory behind.
        assertFalse(new File(a.getExternalFilesDir(null), "Voices").exists());
    }

    @Test
    public void bodyThatIsNoZipFailsInstalling() throws Exception {
        server.enqueue(new MockResponse().setBody("not a zip"));
        server.start(8080);
        SettingsActivity a = openSettings();
        download(a, R.string.failed_installing_voices);
        // A body that downloads but does not unpack must not report success as well.
        assertFalse(ShadowToast.showedToast(a.getString(R.string.successfully_installed_voices)));
        assertFalse(new File(a.getExternalFilesDir(null), "Voices").exists());
    }

    @Test
    public void archiveThatCannotBeWrittenIsNotInstalled() throws Exception {
        server.enqueue(new MockResponse().setBody(zip("phrase_f_1.mp3", new byte[] {1})));
        server.start(8080);
        SettingsActivity a = openSettings();
        File dir = a.getExternalFilesDir(null);
        // Puts a directory with a child where the archive file would be written, so writing
        // phrases.zip cannot succeed.
        assertTrue(new File(dir, "phrases.zip/taken").mkdirs());
        ShadowToast.reset();
        tap(a, "downloadvoices");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        settle(() -> !dialog.isShowing(), 1000);
        // Exactly one toast is allowed, and its text must name the archive path. No particular
        // string resource is checked, only that phrases.zip appears.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("phrases.zip"));
        assertFalse(new File(dir, "Voices").exists());
    }

    @Test
    public void downloadEndingAfterRotationIsDropped() throws Exception {
        server.enqueue(new MockResponse().setBody(zip("phrase_f_1.mp3", new byte[] {1}))
                .setHeadersDelay(100, TimeUnit.MILLISECONDS));
        server.start(8080);
        // Built directly with no intent, unlike openSettings.
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        settle(() -> false, 2);
        ShadowToast.reset();
        tap(c.get(), "downloadvoices");
        c.recreate();
        // Waits until the request has reached the server, then runs on long enough for the delayed
        // response to finish.
        settle(() -> server.getRequestCount() == 1);
        settle(() -> false, 100);
        // A download that ends after the rotation must show no toast, and the recreated screen
        // must still offer the download row.
        assertEquals(0, ShadowToast.shownToastCount());
        assertNotNull(fragment(c.get()).findPreference("downloadvoices"));
    }

    @Test
    public void progressReachesHundredForAKnownLength() throws Exception {
        byte[] big = new byte[100_000];
        // Random bytes with a fixed seed hardly compress, so the body stays large and gives the
        // app a known length to measure progress against.
        new java.util.Random(1).nextBytes(big);
        server.enqueue(new MockResponse().setBody(zip("phrase_m_2.mp3", big)));
        server.start(8080);
        SettingsActivity a = openSettings();
        MaterialDialog dialog = download(a, R.string.successfully_installed_voices);
        // With a known length, the reported progress must reach 100 by the time the success toast
        // shows.
        assertEquals(100, dialog.getCurrentProgress());
    }
}
