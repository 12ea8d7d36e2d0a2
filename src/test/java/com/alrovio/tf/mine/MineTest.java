/*
 * Drives the mine page under Robolectric. A user with a name is set through UserTool, and a
 * MinFragment is added to a bare FragmentActivity. The test checks the name, waits for the four
 * asset values, then taps every asset row, order row, the all-orders entry, the message entry and
 * each row of the two menu lists. After each tap it reads the intent that tap started from the
 * activity's shadow. The fifth entry of the first menu is tapped twice: before user.licence is set
 * it must start nothing and show a toast, and afterwards it must open QualActivity with one image
 * row.
 */
package com.alrovio.tf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.bean.user.User;
import com.alrovio.tf.main.page_home.address.NewAddressActivity;
import com.alrovio.tf.main.page_min.demand.DemandListActivity;
import com.alrovio.tf.main.page_min.feed.NewFeedbackActivity;
import com.alrovio.tf.main.page_min.information.InformationActivity;
import com.alrovio.tf.main.page_min.min.MinFragment;
import com.alrovio.tf.main.page_min.min.bean.AssetsItem;
import com.alrovio.tf.main.page_min.min.view.MinTopView;
import com.alrovio.tf.main.page_min.msg.MsgActivity;
import com.alrovio.tf.main.page_min.qual.QualActivity;
import com.alrovio.tf.main.page_min.set.SetActivity;
import com.alrovio.tf.main.page_min.switch_user.SwitchActivity;
import com.alrovio.tf.manage.UserTool;
import com.alrovio.tf.module.means.MeansActivity;
import com.alrovio.tf.ui.activits.CommonListActivity;
import com.alrovio.tf.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void minePageShowsTheUserAndItsAssetsAndEachEntryOpensItsScreen() {
        Shop.start();
        User user = new User();
        user.name = "康宁大药房";
        // The user is set before the fragment is committed, because the name is asserted straight
        // after commitNow with no wait.
        UserTool.setUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MinFragment.newInstance()).commitNow();
        MinTopView top = host.findViewById(R.id.min_top_view);
        assertEquals("康宁大药房", ((TextView) host.findViewById(R.id.tv_min_name)).getText().toString());
        // The asset values arrive asynchronously, so the test polls until the first item's value
        // is filled. Only then does it join all four values into one space-separated string.
        Shop.waitFor("the assets", () -> "200.00".equals(((AssetsItem) top.getZcAdapter().getData().get(0)).value));
        String assets = "";
        for (Object item : top.getZcAdapter().getData()) assets += ((AssetsItem) item).value + " ";
        assertEquals("200.00 1350 36.50 3 ", assets);

        RecyclerView zc = host.findViewById(R.id.rv_min_zc), order = host.findViewById(R.id.rv_min_order);
        // Each asset row starts MeansActivity with its own type extra, 0, 2, 5 and 8 in row order.
        // Order row i opens with tab i + 1, so the first row gives tab 1 and the all-orders entry
        // gives tab 0.
        int[] types = {0, 2, 5, 8};
        for (int i = 0; i < 4; i++) {
            Shop.tapRow(zc, i);
            // getNextStartedActivity removes the intent it returns, so each check reads exactly
            // the intent started by the tap just before it.
            Intent means = shadowOf(host).getNextStartedActivity();
            assertEquals(MeansActivity.class.getName(), means.getComponent().getClassName());
            assertEquals(types[i], means.getIntExtra("type", -1));
            Shop.tapRow(order, i);
            assertEquals(i + 1, shadowOf(host).getNextStartedActivity().getIntExtra("tab", -1));
        }
        top.getOrderAll().performClick();
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("tab", -1));
        top.getMsgView().performClick();
        assertEquals(MsgActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 我的收藏 我的资产 积分订单 我的求购 我的资质 商品资料 收货地址, then 切换会员 帮助中心 意见反馈 设置
        RecyclerView[] menus = {Shop.find(host.findViewById(R.id.min_cen_view), RecyclerView.class::isInstance),
                Shop.find(host.findViewById(R.id.min_but_view), RecyclerView.class::isInstance)};
        // A null slot marks the entry that must start nothing while user.licence is unset and show
        // the loading toast instead. It is the fifth row of the first menu, which is tapped again
        // at the end.
        Class<?>[][] opens = {{CommonListActivity.class, MeansActivity.class, CommonWebActivity.class, DemandListActivity.class,
                null, InformationActivity.class, NewAddressActivity.class},
                {SwitchActivity.class, CommonWebActivity.class, NewFeedbackActivity.class, SetActivity.class}};
        for (int m = 0; m < 2; m++) {
            // Row counts are compared first, so an extra or missing menu row fails here rather
            // than showing up as a wrong screen.
            assertEquals(opens[m].length, menus[m].getAdapter().getItemCount());
            for (int i = 0; i < opens[m].length; i++) {
                Shop.tapRow(menus[m], i);
                Intent next = shadowOf(host).getNextStartedActivity();
                if (opens[m][i] == null) {
                    assertNull(next);
                    assertEquals("数据加载中,请稍后", ShadowToast.getTextOfLatestToast());
                } else {
                    assertEquals(opens[m][i].getName(), next.getComponent().getClassName());
                }
            }
        }
        // Only the user object already given to UserTool is changed, with no reload, and the same
        // fifth entry must now open QualActivity.
        user.licence = Arrays.asList("http://www.shop.example/img/licence.png");
        Shop.tapRow(menus[0], 4);
        Intent qual = shadowOf(host).getNextStartedActivity();
        assertEquals(QualActivity.class.getName(), qual.getComponent().getClassName());
        // QualActivity is built from the captured intent, so its list shows what the tap passed
        // along: one URL gives one row.
        assertEquals(1, Robolectric.buildActivity(QualActivity.class, qual).setup().get().<RecyclerView>findViewById(R.id.mine_re).getAdapter().getItemCount());
    }
}
