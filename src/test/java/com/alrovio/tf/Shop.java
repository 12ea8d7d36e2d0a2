package com.alrovio.tf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.bean.user.AssetsBean;
import com.alrovio.tf.bean.user.User;
import com.alrovio.tf.manage.UserTool;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import shopserver.ShopServer;

/** The tests' one helper: starts the stand-in server, points tf.server at it, and waits for answers. */
public final class Shop {
    private Shop() {
    }

    /** Starts the stand-in server with the shipped data and sets tf.server to it. */
    public static String start() {
        String base = ShopServer.start("stubs/server/shop.json");
        System.setProperty("tf.server", base);
        // the signed-in user is app-wide: each test starts without one
        UserTool.setUser(new User());
        UserTool.upZc(new AssetsBean());
        return base;
    }

    /** Runs the main looper (and its due delays) until done holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, 10, done);
    }

    /** The same, failing after that many seconds. */
    public static void waitFor(String what, int seconds, BooleanSupplier done) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending requests finish and their answers run: waits until the main looper stays idle. */
    public static void settle() {
        for (int quiet = 0, i = 0; quiet < 5 && i < 200; i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The view with this id in the topmost window holding one (activity, dialog or pop). */
    public static <T extends View> T view(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            T v = find(roots.get(i), found -> found.getId() == id);
            if (v != null) return v;
        }
        return null;
    }

    /** The first view of the tree (root included) that matches, e.g. find(root, RecyclerView.class::isInstance). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> match) {
        if (match.test(root)) return (T) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks v once the click guard's interval has passed. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    /** The row at position of a list, laid out tall enough to hold all its rows. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position of a list. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Scrolls a list to its end and drags its refresh layout up, as a finger asks for the next page. */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        for (int y = 280; y >= -100; y -= 20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, -100, 0));
    }
}
