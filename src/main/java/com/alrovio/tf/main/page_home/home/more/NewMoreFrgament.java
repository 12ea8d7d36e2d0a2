/*
 * Shows one category's goods in a BaseLitsViewGroup that is added to the layout's frame.
 * newInstance stores the nav's id in the arguments. Each page request reads the id back as
 * category_id and asks for 30 goods a page. The reply goes to the list group along with its
 * current and last page.
 */
package com.alrovio.tf.main.page_home.home.more;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.base.xxbase.BaseXFragment;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.bean.XPageData;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.bean.common.HomeNav;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A home tab: the goods of its nav's category, 30 a page.
 */
public class NewMoreFrgament extends BaseXFragment {

    private BaseLitsViewGroup more_list;

    /**
     * Create the fragment only through here, since getGoods reads the id from the arguments.
     */
    public static NewMoreFrgament newInstance(HomeNav nav) {
        Bundle args = new Bundle();
        args.putInt("id", nav.id);
        NewMoreFrgament fragment = new NewMoreFrgament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_frame;
    }

    @Override
    protected void initView() {
        super.initView();
        more_list = new BaseLitsViewGroup(getContext()) {
            @Override
            protected BaseQuickAdapter setAdapter() {
                return new NCateRightAdapter(new ArrayList<Goods>());
            }

            @Override
            protected boolean isLoadMore() {
                return true;
            }

            @Override
            protected void httpRequestData(int page) {
                // getGoods is reached only through this override, with the page the list group
                // asks for.
                getGoods(page);
            }
        };
        ((FrameLayout) findViewById(R.id.list_frame)).addView(more_list);
    }

    @Override
    protected void initData() {
        super.initData();
        more_list.refreshLoading();
    }

    private void getGoods(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", getArguments().getInt("id"));
        map.put("page", page);
        map.put("per_page", 30);
        OKHttp.post(map, "https://www.shop.example/api/goods/goodsList", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageData<Goods>>> response) {
                XPageData<Goods> data = response.body().content;
                // The last page is the total divided by per_page, rounded up: 61 goods at 30 a
                // page give (61 + 29) / 30 = 3, 60 give 2, and 0 give 0.
                more_list.simpleRequestData(data.data, data.current_page, (data.total + data.per_page - 1) / data.per_page);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the loading view always closes.
                more_list.hideLoading();
            }
        });
    }
}
