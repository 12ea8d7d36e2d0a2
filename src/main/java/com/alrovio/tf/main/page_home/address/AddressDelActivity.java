/*
 * Screen for adding or editing one shipping address, depending on whether an AdreBean arrives in
 * the intent. In edit mode it pre-fills the fields and region ids, and the region picker dialog
 * replaces the ids and region text. Submit validates the form and posts every field, adding the id
 * only when editing. The toolbar delete action confirms in a popup, then posts the id and closes
 * on success. On destroy it sends event 24, which the address list screen uses to reload.
 */
package com.alrovio.tf.main.page_home.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.base.xxbase.XXPopup;
import com.alrovio.tf.base.xxbase.event.MyEvent;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.dialog.addess.AddressChoiceDiaLog;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.alrovio.tf.main.page_home.address.pop.AddressClearPop;
import com.alrovio.tf.tools.ListUtils;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.OnAppListener;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.util.KeyboardUtils;

public class AddressDelActivity extends BaseXActivity {

    private LinearLayout addre_check_lyout;
    private EditText addre_name;
    private EditText addre_phone;
    private TextView addre_city;
    private EditText addre_city_del;
    private TextView addre_ok;
    private CheckBox addre_check;
    /***新增**/
    private boolean isNew;
    /**
     * Address being edited. Null means a new address, and it is the only source of the id for
     * update and delete.
     */
    private AdreBean adreBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddressDelActivity.class);
        context.startActivity(starter);
    }

    /**
     * Passes the address as a Serializable extra under "adreBean", which initCreate reads back to
     * enter edit mode.
     */
    public static void start(Context context, AdreBean adreBean) {
        Intent starter = new Intent(context, AddressDelActivity.class);
        starter.putExtra("adreBean", adreBean);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_del;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("收货地址");
        setToolbarRightView(getRight());
        // Any failure reading or casting the extra is ignored, leaving adreBean null so the screen
        // falls back to adding a new address.
        try {
            adreBean = (AdreBean) getIntent().getSerializableExtra("adreBean");
        } catch (Exception ex) {

        }
        if (adreBean != null) {
            isNew = false;
        } else {
            isNew = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        addre_check_lyout = findViewById(R.id.addre_check_lyout);
        addre_name = findViewById(R.id.addre_name);
        addre_phone = findViewById(R.id.addre_phone);
        addre_city = findViewById(R.id.addre_city);
        addre_city_del = findViewById(R.id.addre_city_del);
        addre_ok = findViewById(R.id.addre_ok);
        addre_check = findViewById(R.id.addre_check);
        // Edit mode pre-fills from adreBean. The region text joins the province, city and county
        // names with single spaces, the same format the picker callback writes.
        if (!isNew) {
            //编辑收货地址
            addre_name.setText(adreBean.consignee);
            addre_phone.setText(adreBean.phone);
            //地址
            addre_city.setText(adreBean.province_name + " " + adreBean.downtown_name + " " + adreBean.county_name);
            addre_city_del.setText(adreBean.address);
            addre_check.setChecked(adreBean.is_acquiesce == 1);
            // A default address stays default here: its checkbox is made unclickable and its row
            // hidden, so submit always sends is_acquiesce 1 for it.
            if (addre_check.isChecked()) {
                addre_check.setClickable(false);
                addre_check_lyout.setVisibility(View.GONE);
            }
            // Copying the saved ids lets the picker open at the current region and lets an
            // unchanged region be resubmitted as it is.
            provinceId = adreBean.province_id;
            downtownId = adreBean.downtown_id;
            countyId = adreBean.county_id;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        addre_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                KeyboardUtils.close(AddressDelActivity.this);
                showAddressDialog();
            }
        });
        addre_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //提交信息
                KeyboardUtils.close(AddressDelActivity.this);
                okAddress();
            }
        });
    }

    private void okAddress() {
        // Checks run in order and stop at the first failure, each with its own toast: name, phone
        // present, phone exactly 11 characters, region chosen, detail address.
        String name = addre_name.getText().toString().trim();
        String phone = addre_phone.getText().toString().trim();
        String addre = addre_city.getText().toString().trim();
        String del = addre_city_del.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写电话号码");
            return;
        }
        // Only the length is checked, so any trimmed 11-character text such as "12345678901"
        // passes.
        if (phone.length() != 11) {
            ToastUtils.show("请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(addre)) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(del)) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        //正式提交
        showLoadingView();
        Map<String, Object> map = new HashMap<>();
        // The id is sent only when editing, so the same endpoint receives either a new address or
        // changes to an existing one.
        if (!isNew)
            map.put("id", adreBean.id);
        // The ids start at -1 and are set only by the edit pre-fill or by the picker callback.
        map.put("province_id", provinceId);
        map.put("downtown_id", downtownId);
        map.put("county_id", countyId);
        map.put("address", del);
        map.put("consignee", name);
        map.put("phone", phone);
        // The default flag is sent as 1 or 0 rather than as a boolean.
        map.put("is_acquiesce", addre_check.isChecked() ? 1 : 0);
        OKHttp.post(map, "https://www.shop.example/api/user/order/setAddress",
                new StringCallBack<HttpRoot<List<String>>>(AddressDelActivity.this) {
            @Override
            public void onSuccess(Response<HttpRoot<List<String>>> response) {
                // Only code 200 in the body counts as success. Otherwise the server's message is shown.
                if (response.body().code == 200) {
                    String msg;
                    if (isNew)
                        msg = "新增地址成功";
                    else
                        msg = "修改地址成功";
                    // The activity closes only when the popup's click listener runs, so the reload
                    // event in onDestroy fires at that point.
                    new XXPopup(AddressDelActivity.this, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                } else {
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                // Transport errors show the exception message. onFinish then hides the loading
                // view after either outcome.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    /**
     * 地址回显
     */
    private List<Integer> cities;
    /**
     * 省的Id
     */
    private int provinceId = -1;
    /**
     * 市的Id
     */
    private int downtownId = -1;
    /**
     * 区的Id
     */
    private int countyId = -1;

    public void showAddressDialog() {
        // The picker is seeded with the current ids, which stay -1 until a region is known.
        AddressChoiceDiaLog diaLog = new AddressChoiceDiaLog(this, provinceId, downtownId, countyId);
        diaLog.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int viewId, Object... objects) {
                // The callback delivers names in slots 0 to 2 and the matching ids in slots 3 to
                // 5. For example, names A, B, C with ids 11, 1101, 110101 show "A B C" and set the
                // three ids.
                addre_city.setText(objects[0] + " " + objects[1] + " " + objects[2]);
                provinceId = (int) objects[3];
                downtownId = (int) objects[4];
                countyId = (int) objects[5];
                // cities is created when null or empty and then cleared, so it always holds
                // exactly the last three ids chosen.
                if (ListUtils.isEmpty(cities))
                    cities = new ArrayList<>();
                cities.clear();
                cities.add((int) objects[3]);
                cities.add((int) objects[4]);
                cities.add((int) objects[5]);
            }
        });
        diaLog.show();
    }

    //删除按钮
    private View getRight() {
        // Builds the toolbar's delete text. It also appears for a new address, where clearHttp
        // returns early.
        View view = View.inflate(AddressDelActivity.this, R.layout.right_txt_view, null);
        TextView textView = view.findViewById(R.id.right_txt);
        textView.setText("删除");
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddressClearPop clearPop = new AddressClearPop(AddressDelActivity.this);
                clearPop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int viewId, Object... objects) {
                        // Deletion runs only from the confirm popup's callback, never directly
                        // from the toolbar click.
                        clearHttp(adreBean);
                    }
                });
                clearPop.show();
            }
        });
        return view;
    }

    /**
     * 确定删除
     *
     * @param adreBean
     */
    private void clearHttp(AdreBean adreBean) {
        //新增地址时没有可删除的地址
        if (adreBean == null) {
            return;
        }
        showLoadingView();
        Map<String, Object> map = new HashMap<>();
        map.put("id", adreBean.id);
        OKHttp.post(map, "https://www.shop.example/api/user/order/delAddress",
                new StringCallBack<HttpRoot<List<String>>>(AddressDelActivity.this) {
            @Override
            public void onSuccess(Response<HttpRoot<List<String>>> response) {
                // Only body code 200 counts as a successful delete. The screen then closes, which
                // sends the reload event.
                if (response.body().code == 200) {
                    ToastUtils.show("删除成功");
                    finish();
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
                hideLoadingView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Event 24 is the signal NewAddressActivity listens for to reload its list. It fires on
        // every exit, whether or not anything was saved.
        MyEvent.sendEvent(24);
    }
}
