package com.alrovio.tf.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.dialog.addess.DistrictBean;
import com.alrovio.tf.main.page_home.address.AddressDelActivity;
import com.alrovio.tf.main.page_home.address.NewAddressActivity;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.alrovio.tf.main.page_home.address.pop.AddressListPop;
import com.alrovio.tf.main.page_home.address.view.AdreListView;
import com.alrovio.tf.main.page_home.address.view.AdrePopListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Set by openList; openRow, and the checks that wait for the list to reload, need openList to
     * have run first.
     */
    private ActivityController<NewAddressActivity> list;
    private AdreListView rows;

    @Before
    public void setUp() {
        Shop.start();
    }

    /**
     * Builds the list screen and waits until its adapter holds exactly count rows, so the answer
     * for the first page has been applied before the test goes on.
     */
    private void openList(int count) {
        list = Robolectric.buildActivity(NewAddressActivity.class).setup();
        rows = list.get().findViewById(R.id.adr_list_view);
        Shop.waitFor(count + " rows", () -> rows.getAdapter().getItemCount() == count);
    }

    /** Taps a row of the list and opens the editor it starts. */
    private ActivityController<AddressDelActivity> openRow(int position) {
        Shop.tapRow(rows.getRecycler(), position);
        // The editor is built from the intent the row tap recorded, so it receives that row's
        // extras.
        return Robolectric.buildActivity(AddressDelActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
    }

    /**
     * Looks up an address by id in the server's live store; returns null when no address has that
     * id, as after a delete.
     */
    private static JsonObject stored(int id) {
        for (var e : ShopServer.store().getAsJsonArray("addresses"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Saves and returns the message the pop shows. */
    private static String save(Activity a) {
        // Shop.click first waits out the click guard. The pop's message view appears only once the
        // server has answered the save.
        Shop.click(a.findViewById(R.id.addre_ok));
        Shop.waitFor("saved", () -> Shop.view(R.id.base_pop_msg) != null);
        return ((TextView) Shop.view(R.id.base_pop_msg)).getText().toString();
    }

    @Test
    public void listsAndAddsAnAddress() {
        JsonArray stored = ShopServer.store().getAsJsonArray("addresses");
        // The 18 copies of the third stored address make 21 addresses. The first page therefore
        // shows 20 rows, and pulling up loads the 21st.
        for (int i = 0; i < 18; i++) stored.add(stored.get(2).deepCopy());
        openList(20);
        View row0 = rows.getRecycler().findViewHolderForAdapterPosition(0).itemView;
        View row1 = rows.getRecycler().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("张伟", ((TextView) row0.findViewById(R.id.adre_name)).getText().toString());
        // Only the first row, the default address, shows the default mark.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.adre_mr).getVisibility());
        assertEquals(View.GONE, row1.findViewById(R.id.adre_mr).getVisibility());
        Shop.pullUp(rows.getRecycler());
        Shop.waitFor("the 21st row", () -> rows.getAdapter().getItemCount() == 21);

        Shop.click(list.get().findViewById(R.id.addre_ok));
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The add button opens the editor with no adreBean extra, and the editor's name field then
        // starts empty.
        assertFalse(intent.hasExtra("adreBean"));
        ActivityController<AddressDelActivity> edit = Robolectric.buildActivity(AddressDelActivity.class, intent).setup();
        AddressDelActivity a = edit.get();
        assertEquals("", ((TextView) a.findViewById(R.id.addre_name)).getText().toString());
        type(a, R.id.addre_name, "赵敏");
        type(a, R.id.addre_phone, "13900000009");
        type(a, R.id.addre_city_del, "人民路1号");
        // The region is chosen through a dialog list, where each click loads the next level from
        // the server. Every name is therefore waited for before its item is clicked.
        Shop.click(a.findViewById(R.id.addre_city));
        ListView steps = ShadowDialog.getLatestDialog().findViewById(R.id.addr_list);
        for (String name : new String[]{"浙江省", "杭州市", "上城区"}) {
            Shop.waitFor(name, () -> indexOf(steps, name) >= 0);
            steps.performItemClick(null, indexOf(steps, name), 0);
        }
        assertEquals("浙江省 杭州市 上城区", ((TextView) a.findViewById(R.id.addre_city)).getText().toString());

        assertEquals("新增地址成功", save(a));
        // stored(4) finds the newly added address in the store.
        JsonObject added = stored(4);
        assertEquals("赵敏", added.get("consignee").getAsString());
        // The store keeps the region and the detail joined without spaces.
        assertEquals("浙江省杭州市上城区人民路1号", added.get("complete_address").getAsString());
        Shop.click(Shop.view(R.id.base_pop_ok));
        assertTrue(a.isFinishing());
        edit.destroy();
        // Destroying the finished editor makes the list reload from page 1. It drops back to 20
        // rows, although 22 addresses are now stored.
        Shop.waitFor("the list reloads from page 1", () -> rows.getAdapter().getItemCount() == 20);
        list.destroy();
    }

    /**
     * Position of the district with this name in the dialog's list, or -1 while that level has not
     * loaded yet.
     */
    private static int indexOf(ListView steps, String name) {
        for (int i = 0; i < steps.getCount(); i++)
            if (((DistrictBean) steps.getItemAtPosition(i)).name.equals(name)) return i;
        return -1;
    }

    @Test
    public void checksRunInOrder() {
        // Built without an intent, so the editor has no address to edit and starts empty.
        AddressDelActivity a = Robolectric.buildActivity(AddressDelActivity.class).setup().get();
        // each check fails until its field is filled; the next one then speaks
        String[] toasts = {"请填写收货人", "请填写电话号码", "请填写正确的手机号码", "请选择所在地区", "请填写详细地址"};
        // fields[i] is the field filled after toast i. The phone field is filled twice: first with
        // a 7-digit number that fails the mobile check, then with a valid one. The last entry, 0,
        // fills nothing, so the detail stays empty and the final click still fails.
        int[] fields = {R.id.addre_name, R.id.addre_phone, R.id.addre_phone, R.id.addre_city, 0};
        String[] texts = {"赵敏", "1390000", "13900000009", "浙江省 杭州市 上城区"};
        for (int i = 0; i < toasts.length; i++) {
            Shop.click(a.findViewById(R.id.addre_ok));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (fields[i] != 0) type(a, fields[i], texts[i]);
        }
        Shop.settle();
        // The server's request log shows that no save request was sent.
        assertFalse(ShopServer.log.contains("POST /api/user/order/setAddress"));
    }

    @Test
    public void editsAnAddress() {
        openList(3);
        AddressDelActivity a = openRow(1).get();
        assertEquals("李娜", ((TextView) a.findViewById(R.id.addre_name)).getText().toString());
        assertEquals("广东省 深圳市 南山区", ((TextView) a.findViewById(R.id.addre_city)).getText().toString());
        // Row 1 is not the default, so the editor shows its set-as-default section; for row 0, the
        // default, that section is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.addre_check_lyout).getVisibility());
        type(a, R.id.addre_city_del, "南山大道9号");
        assertEquals("修改地址成功", save(a));
        assertEquals("广东省深圳市南山区南山大道9号", stored(2).get("complete_address").getAsString());
        // An edit changes the stored address in place, so the store still holds three addresses.
        assertEquals(3, ShopServer.store().getAsJsonArray("addresses").size());

        Shop.click(Shop.view(R.id.base_pop_ok));
        a = openRow(0).get();
        assertEquals(View.GONE, a.findViewById(R.id.addre_check_lyout).getVisibility());
        list.destroy();
    }

    @Test
    public void deletesAnAddress() {
        openList(3);
        ActivityController<AddressDelActivity> edit = openRow(2);
        AddressDelActivity a = edit.get();
        // a refusal in the answer's code shows its message and keeps the address
        ShopServer.route("/api/user/order/delAddress", r -> {
            throw new ShopServer.Reply(400, "该地址不可删除");
        });
        // The delete is asked from the title bar's right text and confirmed in the pop.
        Shop.click(a.findViewById(R.id.right_txt));
        Shop.click(Shop.view(R.id.pop_addre_ok));
        Shop.waitFor("refused", () -> "该地址不可删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // Shop.start resets the server to its shipped data, after which the second confirm, in the
        // same pop, is accepted.
        Shop.start();
        Shop.click(Shop.view(R.id.pop_addre_ok));
        Shop.waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // Address 3 is gone from the store, and the list reloads to two rows.
        assertEquals(null, stored(3));
        edit.destroy();
        Shop.waitFor("the list reloads", () -> rows.getAdapter().getItemCount() == 2);
        list.destroy();
    }

    @Test
    public void listPopPicksTheDefault() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressListPop pop = new AddressListPop(host);
        List<Object[]> calls = new ArrayList<>();
        // Each callback is recorded as its id together with its first argument.
        pop.setOnViewChangeListener((id, objects) -> calls.add(new Object[]{id, objects[0]}));
        pop.show();
        AdrePopListView pick = pop.findViewById(R.id.pop_list_view);
        Shop.waitFor("3 rows", () -> pick.getAdapter().getItemCount() == 3);
        // The stored default address is preselected in the first row.
        assertTrue(((AdreBean) pick.getAdapter().getData().get(0)).is_selected);

        Shop.click(pop.findViewById(R.id.pop_addr_go));
        Intent manage = shadowOf(host).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), manage.getComponent().getClassName());
        ActivityController<NewAddressActivity> page = Robolectric.buildActivity(NewAddressActivity.class, manage).setup();
        Shop.waitFor("the list", () -> page.get().<AdreListView>findViewById(R.id.adr_list_view).getAdapter().getItemCount() == 3);
        // An address is removed from the store while the manage screen is open. Destroying that
        // screen then makes the pop reload, now with two rows.
        ShopServer.store().getAsJsonArray("addresses").remove(1);
        page.destroy();
        Shop.waitFor("the pop reloads", () -> pick.getAdapter().getItemCount() == 2);

        // With address 2 removed, the rows are addresses 1 and 3. Tapping row 1 moves the
        // selection, so only the tapped row stays selected.
        Shop.tapRow(pick.getRecycler(), 1);
        List<?> data = pick.getAdapter().getData();
        assertFalse(((AdreBean) data.get(0)).is_selected);
        assertTrue(((AdreBean) data.get(1)).is_selected);
        Shop.click(pop.findViewById(R.id.pop_list_ok));
        Shop.waitFor("the callback", () -> !calls.isEmpty());
        // Confirming reports id 100 with the chosen address, id 3, and the store moves the default
        // flag from address 1 to address 3.
        assertEquals(100, calls.get(0)[0]);
        assertEquals(3, ((AdreBean) calls.get(0)[1]).id);
        assertEquals(1, stored(3).get("is_acquiesce").getAsInt());
        assertEquals(0, stored(1).get("is_acquiesce").getAsInt());
        Shop.waitFor("the pop closes", () -> !pop.isShowing());

        // a refusal in the answer's code shows its message, reports nothing and keeps the pop open
        ShopServer.route("/api/user/order/setAddress", r -> {
            // This route override answers setAddress with code 400 and the message below.
            throw new ShopServer.Reply(400, "地址不存在");
        });
        pop.show();
        Shop.click(pop.findViewById(R.id.pop_list_ok));
        Shop.waitFor("refused", () -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, calls.size());
        assertTrue(pop.isShowing());
        pop.hide();
        Shop.waitFor("the pop closes again", () -> !pop.isShowing());
    }
}
