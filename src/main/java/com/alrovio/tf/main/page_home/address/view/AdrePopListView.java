/*
 * Loads the user's addresses page by page for the picker popup and draws the rows with
 * AdrePopAdapter. Load-more and auto load-more are switched on; refresh is not overridden and
 * follows the base class. Before each page reaches simpleRequestData, every entry marked as
 * default gets its selection flag set, so the popup opens with the default address checked.
 */
package com.alrovio.tf.main.page_home.address.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.bean.XPageData;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.main.page_home.address.adapter.AdrePopAdapter;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdrePopListView extends BaseLitsViewGroup {
    public AdrePopListView(Context context) {
        super(context);
    }

    public AdrePopListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdrePopListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public AdrePopListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isAutoLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // Starts with an empty list; the rows and their selection flags come only from responses.
        return new AdrePopAdapter(new ArrayList<AdreBean>());
    }

    @Override
    protected void httpRequestData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Same request as the full list: a fixed page size of 20 against addressList.
        params.put("page_size", 20);
        OKHttp.get(params, "https://www.shop.example/api/user/order/addressList", new StringCallBack<HttpRoot<XPageData<AdreBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageData<AdreBean>>> response) {
                if (response.body().code == 200) {
                    // preselect the default address
                    for (int j = 0; j < response.body().content.data.size(); j++) {
                        // Every entry on the page is checked, so each one with is_acquiesce 1 is
                        // marked, and entries with other values keep is_selected as parsed. If two
                        // entries are marked, confirm in the popup sends the earlier one.
                        if (response.body().content.data.get(j).is_acquiesce == 1) {
                            response.body().content.data.get(j).is_selected = true;
                        }
                    }
                    // Passes the server's current_page and per_page, as the full list does, after
                    // the flags are set.
                    simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.per_page);
                } else {
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<AdreBean>>> response) {
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                // Hides the loading view after success or error alike.
                hideLoadingView();
            }
        });
    }
}
