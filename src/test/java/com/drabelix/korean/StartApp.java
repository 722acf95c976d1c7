/*
 * Runs the main activity under Robolectric and prints the toolbar title, then the text of every
 * visible non-empty TextView in depth-first order. It then draws the decor view into
 * target/start.png. When drawing or saving throws a RuntimeException or a native library cannot be
 * linked, it prints the error instead of failing.
 */
package com.drabelix.korean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way its launcher does (README: the start command) and prints what the first
 * screen shows; saves target/start.png where Robolectric's native graphics can draw it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is never true, so this waits out the full count to let the first screen
        // settle before it is read.
        JobTest.settle(() -> false, 50);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + ((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar_layout)).getTitle() + " ==");
        print(root);
        try {
            // Sized from the laid-out decor view, so a zero width or height makes createBitmap
            // throw, which the catch below reports.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.out.println("no screenshot: " + e);
        }
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
