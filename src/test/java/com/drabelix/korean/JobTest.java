package com.drabelix.korean;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.activity.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.AppStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared waits and view lookups for the job tests. The presenters deliver on the main looper
 * after a hop through RxJava's io thread, so a test idles the looper until the result is there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @After
    public void resetStore() {
        AppStore.reset();
    }

    static void settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void settle(BooleanSupplier done) {
        settle(done, 300);
    }

    /**
     * Plays frames until done holds, and a few more: Robolectric never draws, and the drawer
     * slides in computeScroll.
     */
    static void frames(View drawer, BooleanSupplier done) {
        for (int i = 0, after = 3; i < 300 && after > 0; i++) {
            if (done.getAsBoolean()) after--;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        if (!done.getAsBoolean()) throw new AssertionError("drawer timed out");
    }

    /** MainActivity with navId picked in the drawer as a user does: open, pick, closed. */
    static MainActivity pick(int navId) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        frames(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        a.onNavigationItemSelected(((android.support.design.widget.NavigationView)
                a.findViewById(R.id.nav_view)).getMenu().findItem(navId));
        frames(drawer, () -> !drawer.isDrawerVisible(GravityCompat.START));
        return a;
    }

    /** The texts of the visible TextViews below view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
