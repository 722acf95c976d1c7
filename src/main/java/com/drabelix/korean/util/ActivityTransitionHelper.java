/*
 * Builds the shared-element array for a scene transition. It can add the window's status and
 * navigation bar backgrounds under the platform's transition names, so those bars take part in the
 * animation with the caller's views.
 */
package com.drabelix.korean.util;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityTransitionHelper {

    /**
     * The pairs as an array for makeSceneTransitionAnimation, with the status and navigation bar
     * backgrounds added when includeSystemBars is true.
     */
    @SafeVarargs
    public static Pair<View, String>[] toSharedElements(Activity activity, boolean includeSystemBars,
                                                         Pair<View, String>... sharedElements) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and addBar appends to it.
        List<Pair<View, String>> pairs = new ArrayList<>(Arrays.asList(sharedElements));
        if (includeSystemBars) {
            View decor = activity.getWindow().getDecorView();
            addBar(pairs, decor.findViewById(android.R.id.statusBarBackground),
                    Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME);
            addBar(pairs, decor.findViewById(android.R.id.navigationBarBackground),
                    Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME);
        }
        // Raw Pair array, since a generic array can't be created; every element is still a Pair of
        // View and String.
        return pairs.toArray(new Pair[pairs.size()]);
    }

    private static void addBar(List<Pair<View, String>> pairs, View bar, String transitionName) {
        // When the decor view has no such background view, the bar is left out rather than paired
        // with a null view.
        if (bar != null) {
            pairs.add(new Pair<>(bar, transitionName));
        }
    }
}
