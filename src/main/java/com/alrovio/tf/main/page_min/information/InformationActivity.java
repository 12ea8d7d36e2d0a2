/*
 * Screen for browsing product documents: a search box sets the keyword of an InfoListView, and
 * tapping a product fetches its document batch by serial number. A non-empty batch opens an
 * InfoPop with that list; an empty one shows a toast saying there is nothing to download. The list
 * first loads with an empty keyword as soon as the views are found.
 */
package com.alrovio.tf.main.page_min.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.tools.ListUtils;
import com.alrovio.tf.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationActivity extends BaseXActivity {

    private EditText info_search_edt;
    private ImageView info_search_img;
    private InfoListView info_list_view;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InformationActivity.class));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品资料");
    }

    @Override
    protected void initView() {
        super.initView();
        info_search_edt = findViewById(R.id.info_search_edt);
        info_search_img = findViewById(R.id.info_search_img);
        info_list_view = findViewById(R.id.info_list_view);
        // Loads the list with an empty keyword, so it is filled before any search is typed.
        info_list_view.upData("");
    }

    @Override
    protected void initListener() {
        super.initListener();
        info_list_view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is hidden first so it does not cover the popup that may follow.
                hideSoftKeyboard(InformationActivity.this);
                InfoBean bean = (InfoBean) info_list_view.getAdapter().getData().get(position);
                getPopHttp(bean.serial_number);
            }
        });
        info_search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInfo();
            }
        });
        info_search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed, so the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInfo();
                }
                return false;
            }
        });
    }

    /**
     * Reads and trims the box text, hides the keyboard and reloads the list; whitespace-only input
     * trims to empty, so it reloads with an empty keyword, the same as the first load.
     */
    private void searchInfo() {
        String text = info_search_edt.getText().toString().trim();
        hideSoftKeyboard(this);
        if (!TextUtils.isEmpty(text)) {
            info_list_view.upData(text);
        } else {
            info_list_view.upData("");
        }
    }

    /**
     * Fetches the document list for one product and shows a loading view until the request
     * finishes.
     */
    private void getPopHttp(String serial_number) {
        showLoadingView();
        Map<String, Object> map = new HashMap<>();
        map.put("serial_number", serial_number);
        OKHttp.get(map, "https://www.shop.example/api/user/transaction/getBatch", new StringCallBack<HttpRoot<List<InfoPopBean>>>(this) {
            @Override
            public void onSuccess(Response<HttpRoot<List<InfoPopBean>>> response) {
                // An empty content list means the product has no documents, so the user gets a
                // toast instead of an empty popup.
                if (!ListUtils.isEmpty(response.body().content)) {
                    hideSoftKeyboard(InformationActivity.this);
                    new InfoPop(InformationActivity.this, response.body().content).show();
                } else {
                    ToastUtils.show("暂无资料可下载");
                }
            }

            @Override
            public void onFinish() {
                // Removes the loading view shown at the start of getPopHttp once the request has
                // ended.
                hideLoadingView();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }
}
