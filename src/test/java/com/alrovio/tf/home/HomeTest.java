/*
 * Robolectric tests of the launcher activity and its home page. They cover the sections built from
 * the server's home data, the category tabs in the pager, paging of recommended and per-tab goods,
 * refresh behaviour, and the failure and retry views. launch and the small static helpers are
 * shared with HomeExtrasTest in the same package. Each test starts the shop server first. It may
 * edit the JSON that home() returns before launching or refreshing, then waits for the views or
 * refresh states the app should reach.
 */
package com.alrovio.tf.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.MainActivity;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.alrovio.tf.main.page_home.home.MyPagerAdapter;
import com.alrovio.tf.main.page_home.home.NewBaseFragment;
import com.alrovio.tf.manage.UserTool;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The launcher and the home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Shop.start();
    }

    /** Launches MainActivity and waits until the home has loaded. */
    static MainActivity launch() {
        // The home counts as loaded once the pager has an adapter and the loading view is gone.
        // settle then lets queued work finish, so callers see a steady screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        Shop.waitFor("the home", () -> pager.getAdapter() != null && activity.findViewById(R.id.home_loading).getVisibility() == View.GONE);
        Shop.settle();
        return activity;
    }

    /**
     * Casts without checking, so callers must pass a TextView or get a ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Child count of a container view; tests use it to count the rows or items each home section
     * built.
     */
    static int count(MainActivity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    /**
     * Item count of a RecyclerView's adapter. It throws if the view is not a list or has no
     * adapter yet.
     */
    static int goods(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * Returns the store's own home object; tests rely on edits to it changing what the next launch
     * or refresh receives.
     */
    static JsonObject home() {
        return ShopServer.store().getAsJsonObject("home");
    }

    @Test
    public void startsOnTheHomeAndShowsItsData() {
        // Renaming the first main entry checks that the bottom bar's first label comes from server
        // data.
        home().getAsJsonArray("mainEnter").get(0).getAsJsonObject().addProperty("title", "商城");
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Three pages: the fixed recommend page, then one per nav category in the store.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("推荐 感冒用药 肠胃用药", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
        assertEquals(2, ((ViewPager) ((ViewGroup) activity.findViewById(R.id.home_banner_view)).getChildAt(0)).getAdapter().getCount());
        assertEquals("公告  新用户注册即送50元红包", text(((ViewGroup) activity.findViewById(R.id.home_quee_view)).getChildAt(0)));
        assertEquals(2, count(activity, R.id.home_quee_view));
        assertEquals(2, count(activity, R.id.home_short_view)); // 8 entries, 4 a row
        assertEquals(1, count(activity, R.id.home_wdow_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_ms_view).getVisibility());
        // The flash-sale block keeps its goods in its second child, three of them here.
        assertEquals(3, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.home_ms_view)).getChildAt(1)).getChildCount());
        assertEquals(2, count(activity, R.id.home_actl_view));
        assertEquals(1, count(activity, R.id.home_prom_view));
        assertEquals(1, count(activity, R.id.home_brand_view));
        assertEquals(1, count(activity, R.id.home_about_view));
        ViewGroup bar = activity.findViewById(R.id.main_bar);
        assertEquals("商城", text(((ViewGroup) bar.getChildAt(0)).getChildAt(1)));
        // 分类 lists the server's categories; 我的 shows the user MainActivity loaded from myHomePage
        bar.getChildAt(1).performClick();
        // The category and mine pages fill only after their tab is tapped, so their views are
        // polled for.
        Shop.waitFor("the categories", () -> activity.findViewById(R.id.cal_name) != null);
        assertEquals("感冒用药", text(activity.findViewById(R.id.cal_name)));
        bar.getChildAt(2).performClick();
        Shop.waitFor("the mine page", () -> activity.findViewById(R.id.tv_min_name) != null);
        assertEquals("康宁大药房", text(activity.findViewById(R.id.tv_min_name)));
        assertEquals("yd0007", UserTool.getUser().username);
    }

    @Test
    public void refreshKeepsTheTabsAndHidesAnEmptyFlashSale() {
        MainActivity activity = launch();
        MyPagerAdapter adapter = (MyPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // The pages are kept to check that a refresh reuses the same adapter and fragments instead
        // of rebuilding the tabs.
        Object recommend = adapter.getItem(0), first = adapter.getItem(1);
        JsonObject nav = new JsonObject();
        nav.addProperty("id", 3);
        nav.addProperty("name", "维矿物质");
        // A fourth nav entry added before the refresh must not add a tab; the count stays 3.
        home().getAsJsonArray("nav").add(nav);
        // An empty flash-sale list must hide the whole block on refresh.
        home().getAsJsonObject("index_flash_sale").add("list", new JsonArray());
        ((SmartRefreshLayout) activity.findViewById(R.id.home_new_refresh)).autoRefresh();
        Shop.waitFor("the flash sale hidden", () -> activity.findViewById(R.id.home_ms_view).getVisibility() == View.GONE);
        assertSame(adapter, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter());
        assertEquals(3, adapter.getCount());
        assertSame(recommend, adapter.getItem(0));
        assertSame(first, adapter.getItem(1));
    }

    @Test
    public void recommendedGoodsCome30APage() {
        MainActivity activity = launch();
        SmartRefreshLayout refresh = activity.findViewById(R.id.home_new_refresh);
        View list = ((ViewGroup) activity.findViewById(R.id.home_butlist_view)).getChildAt(1);
        // The store must hold between 31 and 60 goods, so that page 1 is a full 30 and page 2
        // brings the rest.
        int all = ShopServer.store().getAsJsonArray("goods").size();
        assertTrue(all > 30 && all <= 60);
        assertEquals(30, goods(list));
        assertTrue(refresh.autoLoadMore());
        Shop.waitFor("page 2", () -> goods(list) == all);
        Shop.waitFor("the footer closed", () -> refresh.getState() == RefreshState.None); // until then both auto* calls refuse
        assertFalse(refresh.autoLoadMore());
        // A refresh resets the list to page 1 and fetches the ad data again, so the ad endpoint is
        // asked twice in all: at launch and here.
        assertTrue(refresh.autoRefresh());
        Shop.waitFor("page 1 again", () -> goods(list) == 30);
        assertEquals(2, Collections.frequency(ShopServer.log, "GET /api/promotion/ad/index"));
    }

    @Test
    public void aFailedLoadShowsNoDataAndATapRetries() {
        // With the server stopped, the first load fails and ends in the no-data view, not the
        // loading view.
        ShopServer.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View nodata = activity.findViewById(R.id.home_nodata);
        Shop.waitFor("the no-data view", () -> nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.home_loading).getVisibility());
        // a 500 from the server shows it too
        Shop.start();
        ShopServer.route("/api/promotion/ad/index", r -> {
            throw new IllegalStateException("down");
        });
        nodata.performClick();
        // The loading view going away marks the end of the retry, since the no-data view stays
        // visible throughout.
        Shop.waitFor("the no-data view again", () -> activity.findViewById(R.id.home_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, nodata.getVisibility());
        // and so does a refusal in the answer's code, which comes without content
        ShopServer.route("/api/promotion/ad/index", r -> {
            throw new ShopServer.Reply(500, "busy");
        });
        Shop.click(nodata);
        Shop.waitFor("the no-data view once more", () -> activity.findViewById(R.id.home_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, nodata.getVisibility());
        // The final retry succeeds after the restart, so the test relies on Shop.start dropping
        // the failing route.
        Shop.start();
        Shop.click(nodata);
        Shop.waitFor("the home", () -> nodata.getVisibility() == View.GONE && ((ViewPager) activity.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void withoutTheBottomBarTheHomeOffersARetryAndAPullCloses() {
        // A bare FragmentActivity hosts the home fragment alone, without MainActivity or its
        // bottom bar, and the load is expected to end in the no-data view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewBaseFragment.newInstance()).commitNow();
        Shop.waitFor("the no-data view", () -> host.findViewById(R.id.home_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.home_loading).getVisibility());
        SmartRefreshLayout refresh = host.findViewById(R.id.home_new_refresh);
        // A pull must still start and then close its indicator instead of staying stuck in the
        // refreshing state.
        assertTrue(refresh.autoRefresh());
        Shop.waitFor("the indicator closed", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void eachNavTabListsItsOwnGoodsPaged() {
        MainActivity activity = launch();
        MyPagerAdapter adapter = (MyPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // Pages 1 and 2 are the two category tabs, and each has its own list filled from its
        // category's goods.
        View cold = adapter.getItem(1).getView().findViewById(R.id.base_recycler);
        View stomach = adapter.getItem(2).getView().findViewById(R.id.base_recycler);
        // The second category has 3 goods, less than a page. The first has 33, so its first page
        // is a full 30 and page 2 adds the last 3.
        assertEquals(3, goods(stomach));
        assertEquals(30, goods(cold));
        // The first row's data must be the category's first goods, read from the adapter by name.
        assertEquals("感冒灵颗粒1号", ((Goods) ((NCateRightAdapter) ((RecyclerView) cold).getAdapter()).getData().get(0)).name);
        SmartRefreshLayout refresh = adapter.getItem(1).getView().findViewById(R.id.base_refresh);
        assertTrue(refresh.autoLoadMore());
        Shop.waitFor("page 2", () -> goods(cold) == 33);
        Shop.waitFor("the footer closed", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
    }
}
