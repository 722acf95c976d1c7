// Stand-in for the app store's billing client, which is not rebuilt. No store answers, so a
// purchase never completes; tests can mark products as owned.
package billing;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class AppStore {

    private static final Set<String> owned = new HashSet<>();

    private AppStore() {
    }

    public static synchronized boolean isPurchased(String productId) {
        return owned.contains(productId);
    }

    /** Asks for the purchase; with no store to pay, the answer is always unpaid. */
    public static boolean purchase(Activity activity, String productId) {
        return false;
    }

    /** For tests only: only a test's own call may use this. No app code calls it. */
    public static synchronized void markOwnedForTest(String productId) {
        owned.add(productId);
    }

    /** For tests only: only a test's own call may use this. No app code calls it. */
    public static synchronized void reset() {
        owned.clear();
    }
}
