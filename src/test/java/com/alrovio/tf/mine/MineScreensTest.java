package com.alrovio.tf.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_min.demand.DemandListActivity;
import com.alrovio.tf.main.page_min.demand.DemandListView;
import com.alrovio.tf.main.page_min.feed.NewFeedbackActivity;
import com.alrovio.tf.main.page_min.set.SetActivity;
import com.alrovio.tf.main.page_min.switch_user.SwitchActivity;
import com.alrovio.tf.manage.UserTool;
import com.alrovio.tf.ui.activits.CollectListView;
import com.alrovio.tf.ui.activits.CommonListActivity;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void start() {
        Shop.start();
    }

    @Test
    public void demandsAreListed() {
        // The two demands in the store must come through as two list items.
        DemandListView list = Robolectric.buildActivity(DemandListActivity.class).setup().get().findViewById(R.id.demand_list_view);
        Shop.waitFor("the demands", () -> list.getAdapter().getData().size() == 2);
    }

    @Test
    public void feedbackIsSentAndStored() {
        NewFeedbackActivity a = Robolectric.buildActivity(NewFeedbackActivity.class).setup().get();
        RadioGroup type = a.findViewById(R.id.feed_type);
        // Choosing the second radio button sends type 2, as the stored feedback shows.
        type.check(type.getChildAt(1).getId());
        a.<EditText>findViewById(R.id.et_feed_content).setText("希望增加夜间配送");
        a.<EditText>findViewById(R.id.et_feed_mobile).setText("13900000000");
        a.findViewById(R.id.tv_btn_submit).performClick();
        // The test takes the screen finishing as the sign that the send has completed.
        Shop.waitFor("the feedback", a::isFinishing);
        JsonObject stored = ShopServer.store().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("2 希望增加夜间配送 13900000000", stored.get("type").getAsString() + " " + stored.get("content").getAsString()
                + " " + stored.get("mobile").getAsString());
    }

    @Test
    public void contactInfoLoadsAndSaves() {
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        EditText email = a.findViewById(R.id.et_set_email);
        // The fields fill from the server's contact entry after the screen opens, so the email is
        // polled for.
        Shop.waitFor("the contact info", () -> email.getText().toString().equals("yd0007@example.com"));
        assertEquals("0571-88000000 10001", a.<EditText>findViewById(R.id.et_set_phone).getText() + " " + a.<EditText>findViewById(R.id.et_set_qq).getText());
        email.setText("new@example.com");
        a.findViewById(R.id.tv_btn_save).performClick();
        // Save sends the edited email, and the unedited QQ value must reach the store unchanged.
        JsonObject contact = ShopServer.store().getAsJsonObject("contact");
        Shop.waitFor("the save", () -> contact.get("email").getAsString().equals("new@example.com"));
        assertEquals("10001", contact.get("qq").getAsString());
    }

    @Test
    public void tappingAMemberSignsInAsIt() {
        SwitchActivity a = Robolectric.buildActivity(SwitchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mine_re);
        Shop.waitFor("the members", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the second member switches the signed-in user both in UserTool and in the
        // server's store, then closes the screen.
        Shop.tapRow(list, 1);
        Shop.waitFor("the switch", a::isFinishing);
        assertEquals("yd0008", UserTool.getUser().username);
        assertEquals("yd0008", ShopServer.store().getAsJsonObject("user").get("username").getAsString());
    }

    @Test
    public void favouritesAreListed() {
        CollectListView list = Robolectric.buildActivity(CommonListActivity.class).setup().get().findViewById(R.id.collect_list_view);
        Shop.waitFor("the favourites", () -> list.getAdapter().getData().size() == 2);
        // The favourites keep the store's order, so the second one is checked by name.
        assertEquals("西洋参片", ((Goods) list.getAdapter().getData().get(1)).name);
    }
}
