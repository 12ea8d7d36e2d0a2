/*
 * Shows the user's addresses as a paged list that supports pull-to-refresh, manual load-more and
 * automatic load-more. The base view group calls httpRequestData with a page number. The
 * response's entries and paging values go to simpleRequestData, while a non-200 code or a network
 * error becomes a toast. Rows are drawn by AdreAdapter.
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
import com.alrovio.tf.main.page_home.address.adapter.AdreAdapter;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdreListView extends BaseLitsViewGroup {
    public AdreListView(Context context) {
        super(context);
    }

    public AdreListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdreListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public AdreListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * All three paging switches return true, turning on load-more, refresh and auto load-more in
     * the base class.
     */
    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isAutoLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list, so rows appear only after the first successful
        // response.
        return new AdreAdapter(new ArrayList<AdreBean>());
    }

    @Override
    protected void httpRequestData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size is fixed at 20 whatever page is asked for. The page number comes unchanged
        // from the caller in the base class.
        params.put("page_size", 20);
        OKHttp.get(params, "https://www.shop.example/api/user/order/addressList", new StringCallBack<HttpRoot<XPageData<AdreBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageData<AdreBean>>> response) {
                if (response.body().code == 200) {
                    // Passes the server's current_page and per_page, not the requested page and 20.
                    // Paging therefore follows what the server reports.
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
                // onFinish runs after both success and error, so the loading view is hidden in
                // either case, including when the code is not 200.
                hideLoadingView();
            }
        });
    }
}
