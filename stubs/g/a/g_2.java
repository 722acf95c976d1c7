// Stand-in for the navigation tutorial library's tooltip (short name g_2): a title, a
// description and whether it sits below (Gravity.BOTTOM) or above the target.
package g.a;

import android.view.Gravity;

public class g_2 {

    String title;
    String description;
    int gravity = Gravity.BOTTOM;

    public g_2 a(String title) {
        this.title = title;
        return this;
    }

    public g_2 b(String description) {
        this.description = description;
        return this;
    }

    public g_2 a(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
