/*
 * Robolectric tests of the shipment screen, opened with an order number. Each order number picks
 * an entry in the server's logistics store. An order with several shipments lists one row each,
 * and a tapped row opens its traces on a separate screen. An order with one shipment shows its
 * traces inline. An order with none shows an empty row that reloads when tapped.
 */
package com.alrovio.tf.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.module.order.ExpressActivity;
import com.alrovio.tf.module.order.ExpressDelActivity;
import com.alrovio.tf.module.order.ExpressDelListView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    @Before
    public void start() {
        Shop.start();
    }

    private static ExpressActivity open(String orderNumber) {
        // The order number goes in the orderId extra, which the screen uses to ask for its
        // shipments.
        return Robolectric.buildActivity(ExpressActivity.class, new Intent().putExtra("orderId", orderNumber)).setup().get();
    }

    @Test
    public void severalShipmentsAreRowsAndARowOpensItsTraces() {
        ExpressActivity a = open("DD2024022800012");
        RecyclerView re = a.findViewById(R.id.exp_re);
        Shop.waitFor("the shipments", () -> re.getAdapter().getItemCount() == 2);
        Shop.tapRow(re, 1);
        // The popped Intent is replayed into a new ExpressDelActivity, since Robolectric only
        // records the start and does not run it.
        Intent traces = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpressDelActivity.class.getName(), traces.getComponent().getClassName());
        ExpressDelListView list = Robolectric.buildActivity(ExpressDelActivity.class, traces).setup().get().findViewById(R.id.exp_list_view);
        // The tapped second shipment has exactly one trace.
        assertEquals(1, list.getAdapter().getData().size());
        // handed its rows, it has nothing to pull down for
        assertFalse(list.<SmartRefreshLayout>findViewById(R.id.base_refresh).autoRefresh());
    }

    @Test
    public void oneShipmentShowsItsTracesBelowAndNoneShowsTheEmptyViewThatReloads() {
        ExpressActivity one = open("DD2024022000013");
        RecyclerView re = one.findViewById(R.id.exp_re);
        // One shipment gives two rows: the shipment, then its traces list below it. That is why
        // tapping it starts no screen.
        Shop.waitFor("the shipment", () -> re.getAdapter().getItemCount() == 2);
        Shop.tapRow(re, 0);
        assertNull(shadowOf(one).getNextStartedActivity());
        ExpressDelListView inline = Shop.find(Shop.row(re, 1), ExpressDelListView.class::isInstance);
        assertEquals(2, inline.getAdapter().getData().size());

        ExpressActivity none = open("DD2024030100011");
        RecyclerView empty = none.findViewById(R.id.exp_re);
        Shop.settle();
        // With no shipments the list still holds one item, the empty view.
        assertEquals(1, empty.getAdapter().getItemCount());
        JsonObject logistics = ShopServer.store().getAsJsonObject("logistics");
        // Copying another order's logistics under this number gives the reload something to find.
        // Tapping the empty row's text then shows the same two rows.
        logistics.add("DD2024030100011", logistics.get("DD2024022000013"));
        Shop.find(Shop.row(empty, 0), TextView.class::isInstance).performClick();
        Shop.waitFor("the reload", () -> empty.getAdapter().getItemCount() == 2);
    }
}
