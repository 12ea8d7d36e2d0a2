/*
 * Robolectric tests of the home screen's extras: the popup ad and red-packet layer, a page that
 * replaces the home while the server's store names one, the header buttons, and the message and
 * search screens those buttons open. setUp starts the in-process shop server. Each test then seeds
 * or edits its JSON store and drives the activity through clicks and refreshes. It then waits with
 * Shop.waitFor for the view or store state the app should reach. Started screens are never run;
 * each test reads the Intent popped from the Robolectric shadow and checks only that.
 */
package com.alrovio.tf.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.main.MainActivity;
import com.alrovio.tf.main.page_home.home.MyPagerAdapter;
import com.alrovio.tf.main.page_min.msg.MsgActivity;
import com.alrovio.tf.module.hunt.HuntActivity;
import com.alrovio.tf.module.ms_ist.SeckillActivity;
import com.alrovio.tf.web.CommonWebActivity;
import com.enjoy.xbase.tools.SPUtils;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

/** The home's popups, its 119 page and the screens its header opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    /**
     * URL prefix returned by Shop.start; the 119 test builds the page address from it so the
     * stored value matches what the app caches.
     */
    private String base;

    @Before
    public void setUp() {
        base = Shop.start();
    }

    /**
     * Pops the next Intent the activity started. Each call consumes one, so calls must follow the
     * clicks in the same order. A click that started nothing makes it return null.
     */
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void popupAdAndRedPackets() {
        MainActivity activity = HomeTest.launch();
        // The ad only appears after the home has launched and fetched its data, so its view is
        // polled for before being tapped.
        Shop.waitFor("the popup ad", () -> Shop.view(R.id.adv_img) != null);
        Shop.view(R.id.adv_img).performClick();
        Intent web = next(activity);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The tap opens the web screen on the link from the server's data, and the popup must then
        // be gone once work settles.
        assertEquals("https://appweb.shop.example/#/coupon", web.getStringExtra("url"));
        Shop.settle();
        assertNull(Shop.view(R.id.adv_img));

        // The red-packet layer shows on first load. Closing it hides it only until the next
        // refresh, which fetches the packets again and shows the layer.
        View layer = activity.findViewById(R.id.home_hb_lyout);
        assertEquals(View.VISIBLE, layer.getVisibility());
        activity.findViewById(R.id.home_hb_clear).performClick();
        assertEquals(View.GONE, layer.getVisibility());
        ((SmartRefreshLayout) activity.findViewById(R.id.home_new_refresh)).autoRefresh();
        Shop.waitFor("the red packets again", () -> layer.getVisibility() == View.VISIBLE);
        // Tapping the image claims the packets: the test waits for the success toast, then checks
        // that the store's hongbao list is empty, so the final refresh finds none and the layer
        // stays hidden.
        activity.findViewById(R.id.home_hb_img).performClick();
        Shop.waitFor("the packets received", () -> "红包领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ShopServer.store().getAsJsonObject("hongbaoPop").getAsJsonArray("hongbao").size());
        ((SmartRefreshLayout) activity.findViewById(R.id.home_new_refresh)).autoRefresh();
        Shop.settle();
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void thePopupAdIsDroppedWhenTheHomeLeavesWhileItsImageLoads() throws Exception {
        // The latch holds the image response open so the home fragment can be removed mid-load;
        // the 5 second timeout only bounds the wait if countDown is never reached.
        CountDownLatch loaded = new CountDownLatch(1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 RGB PNG is enough to give the route a decodable image body.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // The route answers by throwing ShopServer.Reply with the PNG bytes and their content
        // type, after the latch opens.
        ShopServer.route("/img/popup.png", r -> {
            loaded.await(5, TimeUnit.SECONDS);
            throw new ShopServer.Reply(png.toByteArray(), "image/png");
        });
        MainActivity activity = HomeTest.launch();
        // Waiting for the request in the server log makes sure the image load has begun before the
        // fragment goes.
        Shop.waitFor("the popup image asked for", () -> ShopServer.log.contains("GET /img/popup.png"));
        // The pager's first page is the home fragment; commitNow completes its removal before the
        // image is released.
        Fragment home = ((MyPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).getItem(0);
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        loaded.countDown();
        Shop.settle();
        // The late image must be dropped instead of being shown as a popup over a home that has
        // left.
        assertNull(Shop.view(R.id.adv_img));
    }

    @Test
    public void the119PageReplacesTheHomeWhileTheServerNamesOne() {
        // otherIndex names a replacement page. The app shows it in home_119_view, hides the normal
        // home, and caches the URL in preferences under key 119.
        ShopServer.store().addProperty("otherIndex", base + "/files/119.html");
        MainActivity activity = HomeTest.launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_119_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_pt_lyout).getVisibility());
        assertEquals(base + "/files/119.html", SPUtils.get(activity, "119", ""));

        // the next start shows the cached page at once (here the server is away), and the home once it names none
        ShopServer.stop();
        // A second activity built while the server is stopped must still show the page, which can
        // only come from the cached URL.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        Shop.settle();
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.home_119_view).getVisibility());
        // After the restart the server names no page, so the reload that pause and resume trigger
        // must bring the home back and hide the cached page.
        Shop.start();
        again.pause().resume();
        Shop.waitFor("the home back", () -> again.get().findViewById(R.id.home_pt_lyout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.get().findViewById(R.id.home_119_view).getVisibility());
    }

    @Test
    public void headerButtonsCustomerServiceAndFlashSale() {
        MainActivity activity = HomeTest.launch();
        // Each header control is clicked and its Intent popped at once, keeping the pops in step
        // with the clicks.
        activity.findViewById(R.id.home_ms_view).performClick();
        assertEquals(SeckillActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.home_kf).performClick();
        Intent dial = next(activity);
        // A dial intent only fills in the number for the user, so no call is placed from the test.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());

        activity.findViewById(R.id.btn_qd).performClick();
        Intent sign = next(activity);
        assertEquals(CommonWebActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("签到", sign.getStringExtra("title"));

        View msg = activity.findViewById(R.id.btn_msg);
        // The unread badge is read as the second child of the message button's parent and must
        // show 2.
        assertEquals("2", HomeTest.text(((ViewGroup) msg.getParent()).getChildAt(1)));
        msg.performClick();
        assertEquals(MsgActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.ll_btn_search).performClick();
        assertEquals(HuntActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void systemMessagesArePaged() {
        JsonArray messages = ShopServer.store().getAsJsonArray("messages");
        // Forty copies of the first seeded message are appended. Since page 2 ends at 43, the seed
        // holds 3. Page 1 shows 40 and page 2 the remaining 3.
        for (int i = 0; i < 40; i++) messages.add(messages.get(0).deepCopy());
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_recycler);
        Shop.waitFor("page 1", () -> HomeTest.goods(list) == 40);
        SmartRefreshLayout refresh = activity.findViewById(R.id.base_refresh);
        assertTrue(refresh.autoLoadMore());
        Shop.waitFor("page 2", () -> HomeTest.goods(list) == 43);
        // Load-more is refused while the footer is still closing, so the test waits for the None
        // state before checking that no further page is offered.
        Shop.waitFor("the footer closed", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void searchListsTheMatchingGoods() {
        HuntActivity activity = Robolectric.buildActivity(HuntActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.hunt_edit)).setText("维生素");
        activity.findViewById(R.id.hunt_btn).performClick();
        RecyclerView list = activity.findViewById(R.id.base_recycler);
        Shop.waitFor("the results", () -> HomeTest.goods(list) == 2);
        assertTrue(ShopServer.log.contains("POST /api/goods/search/onCondition"));
    }
}
