package com.alrovio.tf.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_cate.new_cate.NewCateFragment;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

/** The category page against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CateTest {
    private FragmentActivity activity;
    private RecyclerView left, right;

    @Before
    public void open() {
        Shop.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found on the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewCateFragment()).commitNow();
        left = activity.findViewById(R.id.cate_left_list);
        right = activity.findViewById(R.id.cate_right_list);
        // This wait means every test begins with category 0 chosen and its first 30 goods shown.
        Shop.waitFor("the first category's goods", () -> goods().size() == 30);
    }

    @Test
    public void categoriesShowAndChoosingOneLoadsItsGoodsPaged() {
        assertEquals(4, left.getAdapter().getItemCount());
        // The chosen category's row uses C1 text on C7; an unchosen row uses C4 on C6. After
        // category 1 is chosen, the two rows swap.
        assertColours(0, R.color.C1, R.color.C7);
        assertColours(1, R.color.C4, R.color.C6);
        assertEquals("感冒灵颗粒1号", goods().get(0).name);
        // The first category has 33 goods, a first page of 30 and a second page of 3.
        Shop.pullUp(right);
        Shop.waitFor("the second page", () -> goods().size() == 33);
        // past the last page, then the category again: its pages load once more
        Shop.pullUp(right);
        Shop.tapRow(left, 0);
        Shop.waitFor("the first page again", () -> goods().size() == 30);
        Shop.pullUp(right);
        Shop.waitFor("every goods", () -> goods().size() == 33);
        choose(1, "蒙脱石散");
        // Category 1 has three goods in all, so they fit on one page.
        assertEquals(3, goods().size());
        assertColours(0, R.color.C4, R.color.C6);
        assertColours(1, R.color.C1, R.color.C7);
    }

    @Test
    public void rowShowsTheGoods() {
        choose(1, "蒙脱石散");
        View row = row("蒙脱石散");
        assertEquals("仁心药业股份有限公司", text(row, R.id.cate_cj));
        assertEquals("规格: 3g*10袋", text(row, R.id.cate_gg));
        assertEquals("单位: 盒", text(row, R.id.cate_xq));
        assertEquals("¥8.00", text(row, R.id.cate_prcie));
        assertEquals("¥10.00", text(row, R.id.cate_yprice));
        // The retail price is drawn struck through.
        assertTrue((((TextView) row.findViewById(R.id.cate_yprice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("券后约 ¥7.20", text(row, R.id.cate_cprice));
        ViewGroup tabs = row.findViewById(R.id.cate_tabs);
        // The tag row holds two views, and the second is the 医保 tag.
        assertEquals(2, tabs.getChildCount());
        assertEquals("医保", ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void addPutsOneInTheServersCart() {
        choose(3, "阿胶块");
        row("西洋参片").findViewById(R.id.cate_add).performClick();
        Shop.waitFor("the toast", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray cart = ShopServer.store().getAsJsonArray("cart");
        // A single add puts one unit of goods 9 in the server's cart.
        assertEquals(9, cart.get(0).getAsJsonObject().get("goodsId").getAsInt());
        assertEquals(1, cart.get(0).getAsJsonObject().get("number").getAsInt());
        // its stock was one
        row("西洋参片").findViewById(R.id.cate_add).performClick();
        Shop.waitFor("the stock toast", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The add refused for lack of stock leaves the cart at one unit.
        assertEquals(1, cart.get(0).getAsJsonObject().get("number").getAsInt());
    }

    @Test
    public void struckRetailAndDiscountFollowThePriceRule() {
        choose(1, "蒙脱石散");
        shows("健胃消食片", false, false);      // retail below selling; empty discount
        shows("奥美拉唑肠溶胶囊", false, false); // retail equal to selling; no discount
        choose(2, "维生素C泡腾片");
        shows("维生素C泡腾片", false, false);    // pricing off hides both
        shows("碳酸钙D3片", false, false);       // no retail price
        shows("复合维生素B片", false, false);    // selling under 0.01
        shows("葡萄糖酸锌口服液", true, false);   // 0.01 is enough
        choose(3, "阿胶块");
        shows("阿胶块", false, false);           // unparsable selling price counts as 0
        // An unparsable selling price is shown as 询价 in place of a price.
        assertEquals("询价", text(row("阿胶块"), R.id.cate_prcie));
    }

    /**
     * The right list's adapter data, read fresh on each call so that waits see newly loaded pages.
     */
    private List<Goods> goods() {
        return ((NCateRightAdapter) right.getAdapter()).getData();
    }

    /**
     * Taps the category at position and waits until first is the first goods. That shows the new
     * category's page has replaced the old rows, and not merely been added to them.
     */
    private void choose(int position, String first) {
        Shop.tapRow(left, position);
        Shop.waitFor(first, () -> !goods().isEmpty() && goods().get(0).name.equals(first));
    }

    /**
     * Finds the first goods with this name and lays out the right list through Shop.row, so that
     * row has a view. It throws AssertionError with the name when no goods matches.
     */
    private View row(String name) {
        for (int i = 0; i < goods().size(); i++) if (goods().get(i).name.equals(name)) return Shop.row(right, i);
        throw new AssertionError(name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Compares resolved colours: the name's text colour and the row's plain-colour background.
     */
    private void assertColours(int position, int text, int background) {
        View row = Shop.row(left, position);
        assertEquals(activity.getColor(text), ((TextView) row.findViewById(R.id.cal_name)).getCurrentTextColor());
        assertEquals(activity.getColor(background), ((ColorDrawable) row.getBackground()).getColor());
    }

    /**
     * Checks whether the struck retail price and the discount price are visible, with the goods
     * name as the failure message.
     */
    private void shows(String name, boolean struck, boolean discount) {
        View row = row(name);
        assertEquals(name, struck, row.findViewById(R.id.cate_yprice).getVisibility() == View.VISIBLE);
        assertEquals(name, discount, row.findViewById(R.id.cate_cprice).getVisibility() == View.VISIBLE);
    }
}
