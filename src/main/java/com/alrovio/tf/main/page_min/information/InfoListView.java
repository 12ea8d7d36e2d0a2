/*
 * Shows a paged product list filtered by a keyword, one page per request to the goods
 * qualification endpoint, with rows drawn by InfoAdapter. The base class calls httpRequestData
 * with a page number, and the response's rows, current page and total go back to it through
 * simpleRequestData. upData sets the keyword before it triggers a reload, which matters because
 * every request reads that field.
 */
package com.alrovio.tf.main.page_min.information;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.bean.XPageData;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InfoListView extends BaseLitsViewGroup {

    /**
     * Search term sent with every page request; stays null until upData is first called.
     */
    private String keyWords;

    public InfoListView(Context context) {
        super(context);
    }

    public InfoListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InfoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected BaseQuickAdapter setAdapter() {
        return new InfoAdapter(new ArrayList<>());
    }

    @Override
    protected int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    protected void httpRequestData(int page) {
        showLoadingView();
        Map<String, Object> map = new HashMap<>();
        map.put("keyWords", keyWords);
        map.put("pageNumber", page);
        map.put("pageSize", 30);

        OKHttp.get(map, "https://www.shop.example/api/goods/goodsQualification", new StringCallBack<HttpRoot<XPageData<InfoBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageData<InfoBean>>> response) {
                // Hands the page's rows, the page number the server reports and the total count to
                // the base class.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.total);
            }

            @Override
            public void onFinish() {
                // Removes the loading view shown before the request started.
                hideLoading();
            }
        });
    }

    public void upData(String keyWords) {
        this.keyWords = keyWords;
        refreshLoading();
    }
}
