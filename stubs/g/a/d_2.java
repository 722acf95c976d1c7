// Stand-in for the navigation tutorial library's pointer marker (short name d_2): a small round
// mark drawn at the centre of the target view.
package g.a;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class d_2 {

    View createView(Context context) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xCCFFFFFF);
        View view = new View(context);
        view.setBackground(dot);
        return view;
    }
}
