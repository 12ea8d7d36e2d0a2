/*
 * Lists the user's shipping addresses and opens the edit screen. The addre_ok button starts an
 * empty add form, and tapping a row passes that row's AdreBean for editing. Event 24, sent when
 * the edit screen is destroyed, reloads the list through onEventBusCome. On its own destroy this
 * screen sends event 25.
 */
package com.alrovio.tf.main.page_home.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.base.xxbase.event.MsgEvent;
import com.alrovio.tf.base.xxbase.event.MyEvent;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.alrovio.tf.main.page_home.address.view.AdreListView;
import com.alrovio.tf.tools.NoDoubleClickListener;

public class NewAddressActivity extends BaseXActivity {

    private TextView addre_ok;
    private AdreListView adr_list_view;

    public static void start(Context context) {
        Intent starter = new Intent(context, NewAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_new;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("收货地址");
    }

    @Override
    protected void initView() {
        super.initView();
        addre_ok = findViewById(R.id.addre_ok);
        adr_list_view = findViewById(R.id.adr_list_view);
        // The first load uses refreshLoading, while later reloads triggered by the event use
        // refresh.
        adr_list_view.refreshLoading();
    }

    @Override
    protected void initListener() {
        super.initListener();
        addre_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddressDelActivity.start(NewAddressActivity.this);
            }
        });
        adr_list_view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at the clicked position, so it
                // matches what the row shows.
                AdreBean adreBean = (AdreBean) adr_list_view.getAdapter().getData().get(position);
                AddressDelActivity.start(NewAddressActivity.this, adreBean);
            }
        });
    }

    @Override
    public void onEventBusCome(MsgEvent event) {
        super.onEventBusCome(event);
        if (event.action == 24) {
            // Reloads after any return from the edit screen, including when nothing changed.
            adr_list_view.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyEvent.sendEvent(25);
    }
}
