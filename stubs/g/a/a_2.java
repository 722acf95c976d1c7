// Stand-in for the navigation tutorial library's step and player (short name a_2). A step holds
// a tooltip, overlay settings and a target view; playing a sequence shows the steps one at a
// time as plain views over the activity's decor view.
package g.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {

    private final Activity activity;
    private g_2 tooltip;
    private c_2 overlay = new c_2();
    private View target;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    public a_2 a(g_2 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public a_2 a(c_2 overlay) {
        this.overlay = overlay;
        return this;
    }

    public a_2 a(View target) {
        this.target = target;
        return this;
    }

    public a_2 a(f_2 sequence) {
        showStep(sequence, 0);
        return this;
    }

    private static void showStep(final f_2 sequence, final int index) {
        if (index >= sequence.steps.size()) {
            return;
        }
        final a_2 step = sequence.steps.get(index);
        final ViewGroup decor = (ViewGroup) step.activity.getWindow().getDecorView();
        final FrameLayout view = step.buildOverlay(decor, sequence.pointer);
        decor.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (step.overlay.enterAnimation != null) {
            view.startAnimation(step.overlay.enterAnimation);
        }
        view.setClickable(step.overlay.disableClick);
        if (sequence.continueMethod == f_2.a_2.Overlay) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (step.overlay.exitAnimation != null) {
                        view.startAnimation(step.overlay.exitAnimation);
                    }
                    decor.removeView(view);
                    showStep(sequence, index + 1);
                }
            });
        }
    }

    private FrameLayout buildOverlay(ViewGroup decor, d_2 pointer) {
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(0xB3000000);
        view.setContentDescription("tutorial overlay");

        int[] origin = new int[2];
        decor.getLocationInWindow(origin);
        int left = 0;
        int top = 0;
        int width = 0;
        int height = 0;
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            left = location[0] - origin[0];
            top = location[1] - origin[1];
            width = target.getWidth();
            height = target.getHeight();

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(0x55FFFFFF);
            if (overlay.style == c_2.a_2.Circle) {
                shape.setShape(GradientDrawable.OVAL);
            }
            View marker = new View(activity);
            marker.setBackground(shape);
            view.addView(marker, placed(width, height, left, top));

            if (pointer != null) {
                int size = Math.round(16 * density);
                View mark = pointer.createView(activity);
                view.addView(mark, placed(size, size,
                        left + (width - size) / 2, top + (height - size) / 2));
            }
        }

        if (tooltip != null) {
            int padding = Math.round(12 * density);
            int gap = Math.round(8 * density);
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xF0303030);
            background.setCornerRadius(4 * density);
            card.setBackground(background);

            TextView title = new TextView(activity);
            title.setText(tooltip.title);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            card.addView(title);

            TextView description = new TextView(activity);
            description.setText(tooltip.description);
            description.setTextColor(0xFFE0E0E0);
            card.addView(description);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, left);
            params.rightMargin = gap;
            if ((tooltip.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.topMargin = top + height + gap;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                params.bottomMargin = Math.max(0, decor.getHeight() - top + gap);
            }
            view.addView(card, params);
        }
        return view;
    }

    private static FrameLayout.LayoutParams placed(int width, int height, int left, int top) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }
}
