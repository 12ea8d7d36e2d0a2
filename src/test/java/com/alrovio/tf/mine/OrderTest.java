/*
 * Checks the order screens against ShopServer's JSON store, which each test reads and edits
 * directly. One test covers the order list's tabs, paging and row taps. The other covers the
 * detail screen's text, goods expansion, balance payment, and its pay, buy-again, cancel, back and
 * logistics buttons. Edits made to the store before an activity is built, such as extra orders or
 * a balance of 50, are what the server answers with. Changes the server makes after a tap
 * (balance, cart, order status) are asserted in the same store.
 */
package com.alrovio.tf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.module.order.ExpressActivity;
import com.alrovio.tf.module.order.OrderBean;
import com.alrovio.tf.module.order.OrderDetailActivity;
import com.alrovio.tf.module.order.OrderListView;
import com.alrovio.tf.module.order.OrderMangerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The server's orders array is fetched after Shop.start, so edits to it go into the store the
     * server answers from.
     */
    private JsonArray orders;

    @Before
    public void start() {
        Shop.start();
        orders = ShopServer.store().getAsJsonArray("orders");
    }

    private static String text(OrderDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps once the answers so far are in (ButterKnife drops a tap until the main looper has run). */
    private static void click(OrderDetailActivity a, int id) {
        Shop.settle();
        a.findViewById(id).performClick();
    }

    @Test
    public void eachTabListsItsOrdersPagedAndARowOpensTheDetail() {
        // Thirty-one copies of the third stored order are added, each with its own number.
        // Together with the original, the completed tab holds 32 orders: a first page of 30 and a
        // second page of 2.
        for (int i = 0; i < 31; i++) {
            JsonObject o = orders.get(2).getAsJsonObject().deepCopy();
            o.addProperty("orderNumber", "DD30" + i);
            orders.add(o);
        }
        // The list opens on tab 1, where the store has a single order. Its row must start the
        // detail screen with that order's number.
        OrderMangerActivity a = Robolectric.buildActivity(OrderMangerActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        OrderListView list = a.findViewById(R.id.order_list_view);
        Shop.waitFor("the orders to pay", () -> list.getAdapter().getData().size() == 1);
        Shop.tapRow(list.getRecycler(), 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DD2024030100011", detail.getStringExtra("orderNumber"));

        ((ViewGroup) a.findViewById(R.id.order_tabs)).getChildAt(3).performClick();
        Shop.waitFor("a page of completed orders", () -> list.getAdapter().getData().size() == 30);
        // Pulling up asks for the next page, which appends the 2 remaining orders to the 30
        // already shown.
        Shop.pullUp(list.getRecycler());
        Shop.waitFor("the next page", () -> list.getAdapter().getData().size() == 32);
        for (Object o : list.getAdapter().getData()) assertEquals(3, ((OrderBean) o).status);
    }

    @Test
    public void detailShowsTheOrderAndItsButtonsAct() {
        // A balance of 50 against the ¥86.00 due means paying all of it leaves ¥36.00 to pay and a
        // stored balance of 0.
        ShopServer.store().getAsJsonObject("assets").addProperty("balance", 50);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderNumber", "DD2024030100011")).setup().get();
        Shop.waitFor("the order", () -> text(a, R.id.tv_status).equals("待付款"));
        assertEquals("李明  13800000001|浙江省杭州市西湖区文三路 100 号|订单编号：DD2024030100011|¥86.00", text(a, R.id.tv_name) + "|"
                + text(a, R.id.tv_address) + "|" + text(a, R.id.tv_order) + "|" + text(a, R.id.tv_pay_price));
        LinearLayout goods = a.findViewById(R.id.ll_content);
        // Two goods rows show until the open button expands the list to three.
        assertEquals(2, goods.getChildCount());
        click(a, R.id.tv_btn_open);
        assertEquals(3, goods.getChildCount());

        // The pay-all button fills the field with the whole balance, formatted to two decimals.
        click(a, R.id.tv_btn_balance_all);
        assertEquals("50.00", ((EditText) a.findViewById(R.id.et_balance)).getText().toString());
        click(a, R.id.tv_btn_balance);
        Shop.waitFor("the balance payment", () -> text(a, R.id.tv_pay_price).equals("¥36.00"));
        assertEquals(0, ShopServer.store().getAsJsonObject("assets").get("balance").getAsDouble(), 0);

        click(a, R.id.tv_btn_pay);
        // For the pay button, only the toast carried by the server's answer is checked.
        Shop.waitFor("the payment's answer", () -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.tv_btn_buy);
        // After buy-again, the stored cart must reach three entries, and its first entry must have
        // a number of 4.
        Shop.waitFor("the cart", () -> ShopServer.store().getAsJsonArray("cart").size() == 3);
        assertEquals(4, ShopServer.store().getAsJsonArray("cart").get(0).getAsJsonObject().get("number").getAsInt());
        click(a, R.id.tv_btn_cancel);
        Shop.waitFor("the cancelled order", () -> text(a, R.id.tv_status).equals("已取消"));
        // Cancelling writes status 4 into the first stored order, which is the one this detail
        // shows.
        assertEquals(4, orders.get(0).getAsJsonObject().get("status").getAsInt());
        click(a, R.id.iv_btn_back);
        assertTrue(a.isFinishing());

        // A second order, shown as 待完成, has a logistics row. Tapping it passes the order number to
        // ExpressActivity under the key orderId.
        OrderDetailActivity shipped = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderNumber", "DD2024022800012")).setup().get();
        Shop.waitFor("the shipped order", () -> text(shipped, R.id.tv_status).equals("待完成"));
        click(shipped, R.id.order_wuliu_lyout);
        Intent express = shadowOf(shipped).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), express.getComponent().getClassName());
        assertEquals("DD2024022800012", express.getStringExtra("orderId"));
    }
}
