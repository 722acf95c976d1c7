/*
 * Hosts the main screen: a toolbar, a navigation drawer whose menu picks the content fragment
 * shown in R.id.fragment, and header buttons that share the app or open SettingsActivity. A drawer
 * selection does not swap fragments at once. showFragment parks the new fragment in
 * pendingFragment and closes the drawer, and the toggle's onDrawerClosed commits the replacement.
 * The injected AppPreferences decides whether a guided tour of the drawer starts when the drawer
 * opens, and AdConfig is initialized once in onCreate. Back presses close the drawer first, then
 * need a second press within a short window to leave.
 */
package com.drabelix.korean.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.di.MainActivityComponentImpl;
import com.drabelix.korean.fragment.AboutFragment;
import com.drabelix.korean.fragment.GrammarListFragment;
import com.drabelix.korean.fragment.HangulFragment;
import com.drabelix.korean.fragment.PhraseCategoryFragment;
import com.drabelix.korean.fragment.TopikVocabularyFragment;
import com.drabelix.korean.util.ToastHelper;
import com.drabelix.korean.preferences.AppPreferences;

import g.a.a_2;
import g.a.c_2;
import g.a.d_2;
import g.a.f_2;
import g.a.g_2;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Armed by the first back press while the drawer is closed, and cleared by a delayed runnable
     * 3000 ms later; while it is true, the next back press reaches the default behavior.
     */
    private boolean backPressedOnce = false;
    /**
     * The item chosen last in onNavigationItemSelected, compared by identity to detect a repeat
     * tap and unchecked when a different item is chosen; starts null.
     */
    private MenuItem selectedMenuItem = null;
    /**
     * Written by showFragment and consumed in onDrawerClosed, which commits it and sets it back to
     * null, so at most one swap waits and a newer selection overwrites one not yet committed.
     */
    private Fragment pendingFragment = null;

    /**
     * Package-private so MainActivityMembersInjector, in the same package, can assign this field
     * and adConfig directly; both stay null until injectDependencies runs.
     */
    AppPreferences preferences;
    AdConfig adConfig;

    /**
     * Fills preferences and adConfig. onCreate must call this before the drawer listener or
     * adConfig.init reads either field.
     */
    private void injectDependencies() {
        MainActivityComponentImpl.builder()
                .appComponent(((KoreanApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Queues rather than commits, so the content changes only after the drawer has finished
     * closing.
     */
    private void showFragment(Fragment fragment) {
        pendingFragment = fragment;
        closeDrawer();
    }

    /**
     * Builds seven tour targets in a fixed order: five drawer touchables, then the header's
     * settings and share buttons, each with a title and tip string, Gravity.BOTTOM, a Rectangle
     * shape and its own pair of animations.
     */
    private void showNavigationTutorial(NavigationView navigationView) {
        // Fades from alpha 0 to 1 and from 1 to 0, 600 ms each, with setFillAfter keeping the
        // final alpha; every target below builds a fresh pair the same way.
        AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(600);
        showAnimation.setFillAfter(true);

        AlphaAnimation dismissAnimation = new AlphaAnimation(1, 0);
        dismissAnimation.setDuration(600);
        dismissAnimation.setFillAfter(true);

        // getTouchables is indexed by position, not by menu id: get(6) below needs at least seven
        // touchable views or it throws IndexOutOfBoundsException, and reordering the menu changes
        // which view each tip points at.
        a_2 targetHangul = a_2.a(this)
                .a(new g_2().a(getString(R.string.hangul)).b(getString(R.string.tip_navigation_hangul_menu)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation).b(dismissAnimation))
                .a(navigationView.getTouchables().get(2));

        AlphaAnimation showAnimation2 = new AlphaAnimation(0, 1);
        showAnimation2.setDuration(600);
        showAnimation2.setFillAfter(true);

        AlphaAnimation dismissAnimation2 = new AlphaAnimation(1, 0);
        dismissAnimation2.setDuration(600);
        dismissAnimation2.setFillAfter(true);

        a_2 targetPhrases = a_2.a(this)
                .a(new g_2().a(getString(R.string.phrases)).b(getString(R.string.tip_navigation_phrases_menu)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation2).b(dismissAnimation2))
                .a(navigationView.getTouchables().get(3));

        AlphaAnimation showAnimation3 = new AlphaAnimation(0, 1);
        showAnimation3.setDuration(600);
        showAnimation3.setFillAfter(true);

        AlphaAnimation dismissAnimation3 = new AlphaAnimation(1, 0);
        dismissAnimation3.setDuration(600);
        dismissAnimation3.setFillAfter(true);

        a_2 targetVocabularies = a_2.a(this)
                .a(new g_2().a(getString(R.string.vocabularies)).b(getString(R.string.tip_navigation_vocabularies_menu)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation3).b(dismissAnimation3))
                .a(navigationView.getTouchables().get(4));

        AlphaAnimation showAnimation4 = new AlphaAnimation(0, 1);
        showAnimation4.setDuration(600);
        showAnimation4.setFillAfter(true);

        AlphaAnimation dismissAnimation4 = new AlphaAnimation(1, 0);
        dismissAnimation4.setDuration(600);
        dismissAnimation4.setFillAfter(true);

        a_2 targetGrammars = a_2.a(this)
                .a(new g_2().a(getString(R.string.grammars)).b(getString(R.string.tip_navigation_grammars_menu)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation4).b(dismissAnimation4))
                .a(navigationView.getTouchables().get(5));

        AlphaAnimation showAnimation5 = new AlphaAnimation(0, 1);
        showAnimation5.setDuration(600);
        showAnimation5.setFillAfter(true);

        AlphaAnimation dismissAnimation5 = new AlphaAnimation(1, 0);
        dismissAnimation5.setDuration(600);
        dismissAnimation5.setFillAfter(true);

        a_2 targetAbout = a_2.a(this)
                .a(new g_2().a(getString(R.string.about)).b(getString(R.string.tip_navigation_about_menu)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation5).b(dismissAnimation5))
                .a(navigationView.getTouchables().get(6));

        AlphaAnimation showAnimation6 = new AlphaAnimation(0, 1);
        showAnimation6.setDuration(600);
        showAnimation6.setFillAfter(true);

        AlphaAnimation dismissAnimation6 = new AlphaAnimation(1, 0);
        dismissAnimation6.setDuration(600);
        dismissAnimation6.setFillAfter(true);

        a_2 targetSettings = a_2.a(this)
                .a(new g_2().a(getString(R.string.settings)).b(getString(R.string.tip_navigation_settings_menu)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation6).b(dismissAnimation6))
                .a(navigationView.getHeaderView(0).findViewById(R.id.settings));

        AlphaAnimation showAnimation7 = new AlphaAnimation(0, 1);
        showAnimation7.setDuration(600);
        showAnimation7.setFillAfter(true);

        AlphaAnimation dismissAnimation7 = new AlphaAnimation(1, 0);
        dismissAnimation7.setDuration(600);
        dismissAnimation7.setFillAfter(true);

        a_2 targetShare = a_2.a(this)
                .a(new g_2().a(getString(R.string.share)).b(getString(R.string.tip_navigation_share_button)).a(Gravity.BOTTOM))
                .a(new c_2().a(true).a(c_2.a_2.Rectangle).a(showAnimation7).b(dismissAnimation7))
                .a(navigationView.getHeaderView(0).findViewById(R.id.share));

        f_2 sequence = new f_2.b_2()
                .a(targetHangul, targetPhrases, targetVocabularies, targetGrammars, targetAbout, targetSettings, targetShare)
                        .a(new d_2())
                        .a(f_2.a_2.Overlay)
                .a();

        a_2.a(this).a(sequence);

        // Cleared right after the tour starts, so the isFirstRunNavigation check in onDrawerOpened
        // only starts it while the flag still reads true.
        preferences.setFirstRunNavigation(false);
    }

    /**
     * Starts closing the START drawer; once it has closed, the toggle's onDrawerClosed commits any
     * pendingFragment.
     */
    private void closeDrawer() {
        DrawerLayout drawer = ((DrawerLayout) findViewById(R.id.drawer_layout));
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Sends the share text as a plain-text ACTION_SEND intent; when no installed app accepts it,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_content));
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ignored) {
            ToastHelper.show(MainActivity.this, getString(R.string.no_activity_found));
        }
    }

    /**
     * An open drawer is only closed. Otherwise the first press shows a toast and arms
     * backPressedOnce, and a second press before the reset reaches super.onBackPressed. Example:
     * presses at 0 s and 2 s exit; presses at 0 s and 4 s show the toast twice.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = ((DrawerLayout) findViewById(R.id.drawer_layout));
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                ToastHelper.show(MainActivity.this, getString(R.string.double_back_pressed_to_exit_message));
                backPressedOnce = true;

                // A second back press only exits within this window
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 3000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView and before the drawer toggle and adConfig.init, both of which
        // read the injected fields.
        injectDependencies();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ImageButton shareButton = (ImageButton) navigationView.getHeaderView(0).findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        ImageButton settingsButton = (ImageButton) navigationView.getHeaderView(0).findViewById(R.id.settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        // Hangul is checked up front to match the HangulFragment added below. selectedMenuItem
        // stays null, so a first tap on Hangul goes through the full branch and replaces it with a
        // new HangulFragment.
        navigationView.getMenu().findItem(R.id.nav_hangul).setCheckable(true);
        navigationView.getMenu().findItem(R.id.nav_hangul).setChecked(true);

        DrawerLayout drawer = ((DrawerLayout) findViewById(R.id.drawer_layout));
        // Drawer events drive the app here: closing commits the queued fragment and opening may
        // start the tour; the last two overrides only call through to the superclass.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                MainActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Null when the drawer closed without a new selection, for example by a swipe or a
                // back press, and the content then stays as it is.
                if (pendingFragment != null) {
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Uses the same tag as the initial add; clearing pendingFragment afterwards
                    // keeps a later plain close from committing it again.
                    fragmentTransaction.replace(R.id.fragment, pendingFragment, "tag_fragment");
                    fragmentTransaction.commit();
                    pendingFragment = null;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (preferences.isFirstRunNavigation()) {
                    showNavigationTutorial(navigationView);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) { super.onDrawerStateChanged(newState); }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) { super.onDrawerSlide(drawerView, slideOffset); }
        };
        // syncState matches the toolbar's drawer indicator to the drawer's current open or closed
        // state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        adConfig.init(this);

        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // already in R.id.fragment, and adding another would stack a second one there.
        if(savedInstanceState == null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment, new HangulFragment(), "tag_fragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Identity check: tapping the item already selected only closes the drawer, and queues no
        // fragment.
        if (selectedMenuItem == item) {
            closeDrawer();
        } else {
            item.setCheckable(true);
            item.setChecked(true);
            if(selectedMenuItem != null) {
                selectedMenuItem.setChecked(false);
            }

            // An id outside these five is still checked and recorded, but queues no fragment, so
            // the drawer only closes.
            int id = item.getItemId();
            if (id == R.id.nav_hangul) {
                showFragment(new HangulFragment());
            } else if (id == R.id.nav_phrases) {
                showFragment(new PhraseCategoryFragment());
            } else if (id == R.id.nav_grammars) {
                showFragment(new GrammarListFragment());
            } else if (id == R.id.nav_topik_vocabulary) {
                showFragment(new TopikVocabularyFragment());
            } else if (id == R.id.nav_about) {
                showFragment(new AboutFragment());
            }

            closeDrawer();
            selectedMenuItem = item;
        }

        return true;
    }

    /**
     * action_settings is consumed without any further action; every other item is left to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
