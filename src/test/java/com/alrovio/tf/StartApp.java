package com.alrovio.tf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrovio.tf.main.MainActivity;
import com.alrovio.tf.main.page_home.home.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TreeMap;

import shopserver.ShopServer;

/**
 * The start (see README, Start): the stand-in server with its data, then MainActivity, printing the texts on
 * screen tab by tab; with -Drobolectric.graphicsMode=NATIVE it also saves target/start/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w390dp-h1400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("shop.data", "stubs/server/shop.json");
        System.setProperty("tf.server", ShopServer.start(data));
        System.out.println("stand-in server " + System.getProperty("tf.server") + " with " + data);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = activity.findViewById(R.id.main_bar);
        // Each child of the bottom bar is one tab. Clicking it and then settling lets that tab's
        // requests be answered before the screen is read.
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            Shop.settle();
            View screen = activity.getWindow().getDecorView();
            // The tab's label is read from the second child of the tab view, which has to be a
            // TextView.
            System.out.println("==== tab " + (i + 1) + ": " + ((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText() + " ====");
            print(screen);
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                // The bitmap is given the decor view's laid-out size, so the whole window is
                // drawn.
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                File out = new File("target/start/tab-" + (i + 1) + ".png");
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("saved " + out);
            }
        }
        ShopServer.stop();
    }

    /** The texts of the views on screen, those at the same height on one line. */
    private static void print(View screen) {
        // Keyed by each text's top edge in window coordinates; the TreeMap orders the keys, so
        // rows print from top to bottom.
        TreeMap<Integer, StringBuilder> rows = new TreeMap<>();
        collect(screen, rows);
        rows.values().forEach(row -> System.out.println(row.toString().stripTrailing()));
    }

    private static void collect(View view, TreeMap<Integer, StringBuilder> rows) {
        Rect rect = new Rect();
        // A hidden view, or one with no part on screen, is skipped together with its whole
        // subtree, because the method returns before recursing.
        if (!view.isShown() || !view.getGlobalVisibleRect(rect))
            return;
        // Texts with the same top share one row. The row starts with a two-space indent, and each
        // text is followed by three spaces. For example, labels A and B at top 120 give "  A   B
        // ", which prints as "  A   B" after stripTrailing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            rows.computeIfAbsent(rect.top, top -> new StringBuilder("  ")).append(((TextView) view).getText()).append("   ");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            collect(((ViewGroup) view).getChildAt(i), rows);
    }
}
