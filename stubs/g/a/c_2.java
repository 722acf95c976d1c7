// Stand-in for the navigation tutorial library's overlay settings (short name c_2): whether the
// overlay swallows taps, the marker shape, and the enter and exit animations.
package g.a;

import android.view.animation.Animation;

public class c_2 {

    public enum a_2 {
        Rectangle,
        Circle
    }

    boolean disableClick;
    a_2 style = a_2.Rectangle;
    Animation enterAnimation;
    Animation exitAnimation;

    public c_2 a(boolean disableClick) {
        this.disableClick = disableClick;
        return this;
    }

    public c_2 a(a_2 style) {
        this.style = style;
        return this;
    }

    public c_2 a(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public c_2 b(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }
}
