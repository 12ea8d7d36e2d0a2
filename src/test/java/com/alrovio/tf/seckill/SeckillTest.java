/*
 * Tests the flash-sale screen against the flashSale sessions in ShopServer's JSON store, which the
 * helpers read and edit before or while SeckillActivity runs. launch builds the screen and waits
 * for the load view to go away. The session strip is read from rv_item's children. rows binds
 * every goods row of the shown session into fresh view holders, so rows that are off screen can be
 * read too. The tests cover the poster and menu, a return after the state was saved, one or zero
 * sessions, a failed load, statuses driven by the server clock, which session is chosen, row
 * texts, the buy button's states and the quantity popup's checks and answers.
 */
package com.alrovio.tf.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.main.MainActivity;
import com.alrovio.tf.main.page_min.msg.MsgActivity;
import com.alrovio.tf.module.hunt.HuntActivity;
import com.alrovio.tf.module.ms_ist.SeckillActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The flash sale: sessions, their goods rows and buying. Sessions: 0 ended, 1 running, 2 in 90 min. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTest {

    @Before
    public void setUp() {
        Shop.start();
    }

    /** Lets the last requests (images too) finish: the next test's server restart must not meet one. */
    @After
    public void tearDown() {
        Shop.settle();
    }

    /**
     * This is the live array in the store, so edits to it change what the server answers on later
     * requests.
     */
    static JsonArray sessions() {
        return ShopServer.store().getAsJsonArray("flashSale");
    }

    /** Moves session i to start and end that many seconds after the server's now. */
    static void times(int i, int startIn, int endIn) {
        // Negative values put a time in the past. For example, times(1, -1800, 3) makes session 1
        // half an hour old and ending 3 s after now.
        sessions().get(i).getAsJsonObject().addProperty("startIn", startIn);
        sessions().get(i).getAsJsonObject().addProperty("endIn", endIn);
    }

    /**
     * Searches every session's type lists for the goods with this id and returns the store's own
     * object, so edits to it reach the server. An id that is not found fails the test.
     */
    static JsonObject goods(long id) {
        for (JsonElement s : sessions())
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("typeList"))
                for (JsonElement g : t.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("goodsList"))
                    if (g.getAsJsonObject().get("goodsId").getAsLong() == id) return g.getAsJsonObject();
        throw new AssertionError(id);
    }

    static SeckillActivity launch() {
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        // The load view goes GONE once the sessions have arrived. The settle after it lets pending
        // work run before the caller reads rows.
        Shop.waitFor("the sessions", () -> a.findViewById(R.id.v_load).getVisibility() == View.GONE);
        Shop.settle();
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View shown(SeckillActivity a) {
        // Each choose swaps this fragment, so callers fetch the view again after choosing, never
        // reusing an old one.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_content).getView();
    }

    /** The shown session's goods rows as its list binds them, in order. */
    @SuppressWarnings("unchecked")
    static List<View> rows(SeckillActivity a) {
        RecyclerView list = Shop.find(shown(a), RecyclerView.class::isInstance);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // View type 2 marks goods rows; other types are skipped. Binding each position into a
            // new holder reads every row, including ones RecyclerView has not laid out.
            if (adapter.getItemViewType(p) != 2) continue;
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, 2);
            adapter.bindViewHolder(h, p);
            rows.add(h.itemView);
        }
        return rows;
    }

    static String texts(List<View> views, int id) {
        StringBuilder out = new StringBuilder();
        // Joins the texts with single spaces and no leading space, so three rows give "a b c".
        for (View v : views) out.append(out.length() > 0 ? " " : "").append(text(v, id));
        return out.toString();
    }

    /**
     * Returns null when no bound row has that name, which lets the waits test whether a session's
     * goods are shown yet.
     */
    static View row(SeckillActivity a, String name) {
        for (View v : rows(a)) if (name.equals(text(v, R.id.tv_name))) return v;
        return null;
    }

    static String strip(SeckillActivity a) {
        RecyclerView strip = a.findViewById(R.id.rv_item);
        List<View> items = new ArrayList<>();
        // Only the strip's attached children are read, so all three statuses appear only while all
        // three items are laid out.
        for (int i = 0; i < strip.getChildCount(); i++) items.add(strip.getChildAt(i));
        return texts(items, R.id.tv_status);
    }

    static void choose(SeckillActivity a, int session) {
        ((RecyclerView) a.findViewById(R.id.rv_item)).getChildAt(session).performClick();
        Shop.settle();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void showsThePosterAndTheRunningSessionAndItsMenu() {
        SeckillActivity a = launch();
        // The banner's first child is its ViewPager, and two pages mean two posters.
        assertEquals(2, ((ViewPager) ((ViewGroup) a.findViewById(R.id.banner_view)).getChildAt(0)).getAdapter().getCount());
        assertEquals("已结束 抢购中 即将开始", strip(a));
        assertEquals(View.VISIBLE, shown(a).findViewById(R.id.ll_status_going).getVisibility());
        choose(a, 2);
        assertEquals("即将开始", text(row(a, "感冒灵颗粒"), R.id.tv_btn_buy));
        Class<?>[] screens = {MainActivity.class, HuntActivity.class, MsgActivity.class};
        int[] entries = {R.id.tv_home, R.id.tv_search, R.id.tv_msg};
        // The more button is tapped again in each round because an entry tap closes the popup, as
        // the end of each round asserts.
        for (int i = 0; i < 3; i++) {
            Shop.click(a.findViewById(R.id.iv_btn_more));
            assertTrue(popup().isShowing());
            Shop.click(popup().getContentView().findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            Shop.settle();
            assertFalse(popup().isShowing());
        }
        Shop.click(a.findViewById(R.id.iv_btn_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void sessionsAnsweredAfterTheStateIsSavedShowOnReturn() {
        ActivityController<SeckillActivity> c;
        synchronized (ShopServer.class) { // the server answers only once the screen has stopped
            c = Robolectric.buildActivity(SeckillActivity.class).setup();
            c.pause().saveInstanceState(new Bundle()).stop();
        }
        // The wait runs after the lock is released, so it sees an answer delivered to a paused,
        // saved and stopped activity. The restart and resume must then still show the running
        // session.
        Shop.waitFor("the sessions", () -> c.get().findViewById(R.id.v_load).getVisibility() == View.GONE);
        c.restart().resume();
        Shop.settle();
        assertEquals(View.VISIBLE, shown(c.get()).findViewById(R.id.ll_status_going).getVisibility());
    }

    @Test
    public void oneSessionHidesTheStripNoneCloseTheScreenAndAFailedLoadRetriesOnATap() {
        // Removing index 2 and then index 0 leaves only the running session. Index 0 is removed
        // second so that the first removal does not shift it.
        sessions().remove(2);
        sessions().remove(0);
        assertEquals(View.GONE, launch().findViewById(R.id.rv_item).getVisibility());
        // Removing the last session leaves none, which must show a toast and finish the screen.
        sessions().remove(0);
        SeckillActivity empty = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        Shop.waitFor("the screen closed", empty::isFinishing);
        assertEquals("无秒杀数据", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the load fails and the load view's first child shows the retry
        // text. Starting the server again and tapping that view loads the sessions.
        ShopServer.stop();
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        Shop.waitFor("the fail view", () -> "加载失败，点击重试".equals(((TextView) ((ViewGroup) a.findViewById(R.id.v_load)).getChildAt(0)).getText().toString()));
        Shop.start();
        a.findViewById(R.id.v_load).performClick();
        Shop.waitFor("the sessions", () -> a.findViewById(R.id.v_load).getVisibility() == View.GONE);
    }

    @Test
    public void statusesFollowTheServerClockAndAStartingSessionIsChosen() {
        // Session 1 ends 3 s after now and session 2 starts 4 s after now, so within seconds the
        // strip reads ended, ended, running.
        times(1, -1800, 3);
        times(2, 4, 3600);
        SeckillActivity a = launch();
        choose(a, 0); // the user's pick; session 2, starting in 4 s, must take over
        // The stock is changed after launch, so only a later stock poll can show 7 in the row.
        goods(301).addProperty("quantity", 7);
        Shop.waitFor("session 2 running and chosen", () -> strip(a).equals("已结束 已结束 抢购中") && row(a, "感冒灵颗粒") != null);
        assertEquals(View.VISIBLE, shown(a).findViewById(R.id.ll_status_going).getVisibility());
        assertEquals("立即抢购", text(row(a, "感冒灵颗粒"), R.id.tv_btn_buy));
        // the first stock poll comes 5 to 10 s (the clock's, not the looper's) into the sale
        Shop.waitFor("the stock refreshed", 20, () -> "7".equals(text(row(a, "感冒灵颗粒"), R.id.tv_stock)));
    }

    @Test
    public void theChoiceIsTheRunningSessionElseTheFirstStartingWithin30MinutesElseTheFirst() {
        // No session is running here. Session 1 starts in 10 minutes, which is within 30, so its
        // 阿莫西林胶囊 is shown. Once it is moved 90 minutes out, no session starts within 30 minutes,
        // so the first session's 维生素C片 is shown.
        times(1, 600, 1200);
        times(2, 1200, 1800);
        assertTrue(row(launch(), "阿莫西林胶囊") != null);
        times(1, 5400, 9000);
        times(2, 9000, 9600);
        assertTrue(row(launch(), "维生素C片") != null);
    }

    @Test
    public void rowsShowStockLimitsPricesAndTheCountdown() {
        SeckillActivity a = launch();
        View row = row(a, "阿莫西林胶囊"), f = shown(a);
        assertEquals("阿莫西林胶囊 板蓝根颗粒 复方甘草片", texts(rows(a).subList(0, 3), R.id.tv_name)); // type 1 goods first
        // This goods has a stock of 50, a minimum of 2 and a maximum of 10. These are the same
        // bounds the quantity test runs into.
        assertEquals("50 10 2 10", text(row, R.id.tv_stock) + " " + text(row, R.id.tv_num) + " " + text(row, R.id.tv_min) + " " + text(row, R.id.tv_max));
        assertEquals("9.90 原价 ¥15.80", text(row, R.id.tv_price) + " " + text(row, R.id.tv_price_0));
        // The price layout of 布洛芬缓释胶囊 is INVISIBLE rather than GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, row(a, "布洛芬缓释胶囊").findViewById(R.id.tv_price_lyout).getVisibility());
        // Hours and minutes are shown with no seconds. A running session ending just under 30
        // minutes from now shows 00:29, and session 2, just under 90 minutes away, shows 01:29.
        assertEquals("00:29", text(f, R.id.tv_going_hh) + ":" + text(f, R.id.tv_going_mm));
        choose(a, 2);
        assertEquals("01:29", text(shown(a), R.id.tv_soon_hh) + ":" + text(shown(a), R.id.tv_soon_mm));
        choose(a, 0);
        assertEquals(View.VISIBLE, shown(a).findViewById(R.id.tv_status_end).getVisibility());
        assertEquals("已结束", text(row(a, "维生素C片"), R.id.tv_btn_buy));
    }

    @Test
    public void theButtonFollowsStockAndLegality() {
        SeckillActivity a = launch(); // the last goods is sold out: that wins over its legality 2
        // There are seven rows with one button each, and only the first, 立即抢购, is enabled.
        assertEquals("立即抢购 已售罄 仅限终端 资质失效 限购 无资质 已售罄", texts(rows(a), R.id.tv_btn_buy));
        int enabled = 0;
        for (View row : rows(a)) if (row.findViewById(R.id.tv_btn_buy).isEnabled()) enabled++;
        assertEquals(1, enabled);
    }

    @Test
    public void buyingTakesStockAndTheRowShowsBought() {
        SeckillActivity a = launch();
        // The popup opens at the minimum of 2. Confirming takes 2 of the stored 50, leaving 48.
        Shop.click(row(a, "阿莫西林胶囊").findViewById(R.id.tv_btn_buy));
        View pop = popup().getContentView();
        assertEquals("2", text(pop, R.id.pop_seckill_num));
        Shop.click(pop.findViewById(R.id.pop_seckill_ok));
        Shop.waitFor("bought", () -> "已抢购".equals(text(row(a, "阿莫西林胶囊"), R.id.tv_btn_buy)));
        assertEquals("抢购成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup().isShowing());
        assertEquals(48, goods(101).get("quantity").getAsInt());
    }

    @Test
    public void theQuantityKeepsItsBoundsAndEachAnswerIsShown() {
        // A maximum of 0 makes confirming fail with the limit toast, so nothing is bought.
        goods(102).addProperty("quantity", 5);
        goods(102).addProperty("maximum", 0);
        SeckillActivity a = launch();
        Shop.click(row(a, "板蓝根颗粒").findViewById(R.id.tv_btn_buy));
        Shop.click(popup().getContentView().findViewById(R.id.pop_seckill_ok));
        assertEquals("该商品可购买数量已达上限", ShadowToast.getTextOfLatestToast());
        popup().dismiss();

        Shop.click(row(a, "阿莫西林胶囊").findViewById(R.id.tv_btn_buy));
        View pop = popup().getContentView();
        TextView num = pop.findViewById(R.id.pop_seckill_num);
        String seen = "";
        // Pressing minus at the minimum keeps 2. Pressing plus from a typed 9 gives 10, and
        // pressing it again stays at 10, the maximum.
        pop.findViewById(R.id.pop_seckill_min).performClick();
        seen += num.getText();
        num.setText("9");
        for (int i = 0; i < 2; i++) {
            pop.findViewById(R.id.pop_seckill_add).performClick();
            seen += " " + num.getText();
        }
        assertEquals("2 10 10", seen);
        // Each bad entry gets its own toast: empty, zero, outside 2 to 10, then a legality status
        // of 2, and finally a stock of 3 below the typed 4.
        String[] typed = {"", "0", "11", "3", "4"};
        String[] toasts = {"请输入正确的购买数量", "购买数量不能为0", "购买数量需在2到10之间", "暂无相关资质", "已售罄"};
        for (int i = 0; i < typed.length; i++) {
            // The goods are edited in the store between confirms, so the answer to that confirm
            // reflects the new legality or stock.
            if (i == 3) goods(101).addProperty("legalityStatus", 2);
            if (i == 4) {
                goods(101).addProperty("legalityStatus", 1);
                goods(101).addProperty("quantity", 3);
            }
            num.setText(typed[i]);
            Shop.click(pop.findViewById(R.id.pop_seckill_ok));
            String toast = toasts[i];
            Shop.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        Shop.settle();
        // After the sold-out answer, the row shows a stock of 0 and 已售罄, while the store still
        // holds 3 because nothing was bought.
        assertEquals("0 已售罄", text(row(a, "阿莫西林胶囊"), R.id.tv_stock) + " " + text(row(a, "阿莫西林胶囊"), R.id.tv_btn_buy));
        assertEquals(3, goods(101).get("quantity").getAsInt());
    }
}
