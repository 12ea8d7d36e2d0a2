/*
 * Robolectric tests of the asset screen, which takes a type extra. It shows the user's amount for
 * that type with two decimals, and for type 5 it also lists red-packet records, paged. setUp
 * stores an AssetsBean through UserTool.upZc before any screen opens; the amounts shown are that
 * bean's values. The records come from the server's assetLogs. Each row shows a title, an order
 * number and a signed amount whose colour follows the sign.
 */
package com.alrovio.tf.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.bean.user.AssetsBean;
import com.alrovio.tf.manage.UserTool;
import com.alrovio.tf.module.means.MeansActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MeansTest {

    @Before
    public void start() {
        Shop.start();
        AssetsBean zc = new AssetsBean();
        // Amounts are strings, and the screen must show 200 as 200.00 and 36.5 as 36.50.
        zc.balance = "200";
        zc.hongbao = "36.5";
        UserTool.upZc(zc);
    }

    private static MeansActivity open(int type) {
        return Robolectric.buildActivity(MeansActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anAssetShowsItsAmountAndRedPacketsListTheirRecordsPaged() {
        // Type 0 shows the balance with an empty content area and no record list.
        MeansActivity balance = open(0);
        assertEquals("200.00", balance.<TextView>findViewById(R.id.tv_means_amount).getText().toString());
        assertEquals(0, ((ViewGroup) balance.findViewById(R.id.means_content)).getChildCount());

        addRecords();
        MeansActivity hongbao = open(5);
        assertEquals("36.50", hongbao.<TextView>findViewById(R.id.tv_means_amount).getText().toString());
        RecyclerView re = Shop.find(hongbao.findViewById(R.id.means_content), RecyclerView.class::isInstance);
        // 45 copies plus the seed give more than 40 records, so the first page holds 40.
        Shop.waitFor("the first page", () -> re.getAdapter().getItemCount() == 40);
        // With the server stopped, a refresh fails with the network toast and keeps the 40 rows
        // already shown.
        ShopServer.stop();
        ((SmartRefreshLayout) re.getParent()).autoRefresh();
        Shop.waitFor("the failure", () -> "网络错误,请检查网络是否通畅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, re.getAdapter().getItemCount());
        Shop.start();
        // Records are added again before the pull-up so the next page has rows to return.
        addRecords();
        Shop.pullUp(re);
        // 48 of types 3 and -3; the type 1 record is left out
        Shop.waitFor("the second page", () -> re.getAdapter().getItemCount() == 48);
    }

    /**
     * Appends 45 copies of the first record to the store's assetLogs list. Each call adds 45 more.
     */
    private static void addRecords() {
        JsonArray logs = ShopServer.store().getAsJsonArray("assetLogs");
        for (int i = 0; i < 45; i++) logs.add(logs.get(0).deepCopy());
    }

    @Test
    public void aRecordShowsTheRemarkBeforeTheColonTheOrderNumberAndTheSignedAmount() {
        // The four records cover the title rules. A title is the text before the first colon. When
        // the colon comes first, or there is no colon, it is the whole remark. An empty remark
        // gets a fallback title. A missing order number, and also an order number of 1, shows a
        // placeholder.
        ShopServer.store().add("assetLogs", JsonParser.parseString("["
                + "{type: 3, remark: '下单抵扣:订单红包', orderNumber: 'DD01', numerical_value: '5.00'},"
                + "{type: -3, remark: ':开头', orderNumber: '1', numerical_value: '2.50'},"
                + "{type: -3, remark: '活动红包', numerical_value: '10.00'},"
                + "{type: 3, remark: '', orderNumber: 'D2', numerical_value: '1.00'}]"));
        RecyclerView re = Shop.find(open(5).findViewById(R.id.means_content), RecyclerView.class::isInstance);
        Shop.waitFor("the records", () -> re.getAdapter().getItemCount() == 4);
        String[] rows = {"下单抵扣 订单编号：DD01 - 5.00", ":开头 订单编号：无 + 2.50", "活动红包 订单编号：无 + 10.00", "其他 订单编号：D2 - 1.00"};
        // Type 3 rows show a minus amount and type -3 rows a plus, and the expected colour is
        // chosen from that sign.
        for (int i = 0; i < 4; i++) {
            View row = Shop.row(re, i);
            TextView price = row.findViewById(R.id.tv_price);
            assertEquals(rows[i], text(row, R.id.tv_title) + " " + text(row, R.id.tv_info) + " " + price.getText());
            assertEquals(Color.parseColor(rows[i].contains("- ") ? "#fd333c" : "#1db807"), price.getCurrentTextColor());
        }
    }
}
