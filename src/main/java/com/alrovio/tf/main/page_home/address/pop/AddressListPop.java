/*
 * Lets the user pick one address from a paged list and make it the default on the server. The
 * popup subscribes to the event bus when it is created and unsubscribes on dismiss, and it reloads
 * the list when action 25 arrives. Tapping a row moves the single selection flag to that row.
 * Confirming sends the first selected entry to setAddress; on a 200 code the popup reports the
 * entry to the listener with code 100 and closes. Another button opens the new-address screen.
 */
package com.alrovio.tf.main.page_home.address.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXPopup;
import com.alrovio.tf.base.xxbase.event.MsgEvent;
import com.alrovio.tf.base.xxbase.event.MyEvent;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.main.page_home.address.NewAddressActivity;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.alrovio.tf.main.page_home.address.view.AdrePopListView;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListPop extends BaseXPopup {
    private ImageView pop_addr_clear;
    private LinearLayout pop_addr_go;
    private TextView pop_list_ok;
    private AdrePopListView pop_list_view;

    public AddressListPop(Context context) {
        super(context, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_address_list;
    }

    @Override
    protected void initCreate() {
        super.initCreate();
        // This registration is paired with the unregister in onDismiss. Without that pairing, the
        // popup would keep receiving events after it closes.
        MyEvent.register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        pop_addr_clear = findViewById(R.id.pop_addr_clear);
        pop_addr_go = findViewById(R.id.pop_addr_go);
        pop_list_ok = findViewById(R.id.pop_list_ok);
        pop_list_view = findViewById(R.id.pop_list_view);
        // Asks the list view to load its data through refreshLoading as soon as the view is bound.
        pop_list_view.refreshLoading();
    }

    @Override
    protected void initListener() {
        super.initListener();
        pop_list_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                List<AdreBean> data = pop_list_view.getAdapter().getData();
                // Only the first selected entry is sent. If nothing is selected, for example when
                // the list is empty, the tap does nothing.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).is_selected) {
                        checkHttp(data.get(i));
                        break;
                    }
                }
            }
        });
        pop_addr_go.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                NewAddressActivity.start(getContext());
            }
        });
        pop_list_view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AdreBean> data = pop_list_view.getAdapter().getData();
                // Clearing every flag before setting the tapped one leaves at most one row
                // selected. notifyDataSetChanged then redraws all rows, so the previously checked
                // box clears too.
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).is_selected = false;
                }
                data.get(position).is_selected = true;
                pop_list_view.getAdapter().notifyDataSetChanged();
            }
        });
        pop_addr_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hide();
            }
        });
    }

    private void checkHttp(AdreBean adreBean) {
        Map<String, Object> params = new HashMap<>();
        // Sends the entry's id with is_acquiesce set to 1, the same value the adapters treat as
        // the default marker.
        params.put("id", adreBean.id);
        params.put("is_acquiesce", 1);
        OKHttp.post(params, "https://www.shop.example/api/user/order/setAddress", new StringCallBack<HttpRoot<List<String>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<String>>> response) {
                // Success is judged by the body's code field; a rejection shows the server's message.
                if (response.body().code == 200) {
                    ToastUtils.show("地址切换成功");
                    // The listener receives code 100 plus the chosen entry before the popup hides.
                    getListener().onCallback(100, adreBean);
                    hide();
                } else {
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent eventMsg) {
        switch (eventMsg.action) {
            // Only action 25 is handled, and it reloads the list through refresh(). Every other
            // action is ignored.
            case 25:
                pop_list_view.refresh();
                break;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        MyEvent.unregister(this);
    }
}
