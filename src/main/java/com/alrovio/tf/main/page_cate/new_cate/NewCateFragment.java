/*
 * Loads the category list once, fills the left list and picks the first category, which loads page
 * 1 of its goods into the right list. Tapping a category resets the choice and reloads from page
 * 1, while load-more asks for the page after the last one requested. The query state lives in
 * postBean, which choose, getGoods and the load-more listener all share. A tap on a goods row's
 * add button puts that goods in the cart and shows the result as a toast.
 */
package com.alrovio.tf.main.page_cate.new_cate;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXFragment;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.bean.XPageData;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateListAdapter;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.alrovio.tf.main.page_cate.new_cate.bean.GoodsPostBean;
import com.alrovio.tf.main.page_cate.new_cate.bean.NewCateBean;
import com.alrovio.tf.tools.ListUtils;
import com.alrovio.tf.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类: categories on the left; the chosen one's goods on the right, 30 a page with load-more.
 */
public class NewCateFragment extends BaseXFragment {

    private RecyclerView cate_left_list, cate_right_list;
    private SmartRefreshLayout cate_refresh;
    private NCateListAdapter leftAdapter;
    private NCateRightAdapter rightAdapter;
    /**
     * The shared query for goods requests: choose sets category_id and getGoods sets page, so
     * load-more reuses the current category.
     */
    private GoodsPostBean postBean = new GoodsPostBean();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cate;
    }

    @Override
    protected void initView() {
        super.initView();
        cate_left_list = findViewById(R.id.cate_left_list);
        cate_right_list = findViewById(R.id.cate_right_list);
        cate_refresh = findViewById(R.id.cate_refresh);
        leftAdapter = new NCateListAdapter(new ArrayList<NewCateBean>());
        rightAdapter = new NCateRightAdapter(new ArrayList<Goods>());
        cate_left_list.setLayoutManager(new LinearLayoutManager(getContext()));
        cate_left_list.setAdapter(leftAdapter);
        cate_right_list.setLayoutManager(new LinearLayoutManager(getContext()));
        cate_right_list.setAdapter(rightAdapter);
        // Pull-to-refresh stays off. Load-more stays off until a goods reply reports that more
        // remain.
        cate_refresh.setEnableRefresh(false);
        cate_refresh.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(position);
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cate_add)
                    addCart(rightAdapter.getData().get(position));
            }
        });
        // The next page is one past the last page requested, read from postBean.page.
        cate_refresh.setOnLoadMoreListener(refreshLayout -> getGoods(postBean.page + 1));
    }

    @Override
    protected void initData() {
        OKHttp.get("https://www.shop.example/api/goods/category/list", new StringCallBack<HttpRoot<List<NewCateBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<NewCateBean>>> response) {
                // The server's list replaces the left list as a whole.
                leftAdapter.setNewData(response.body().content);
                // With no categories, nothing is chosen and the right list stays empty.
                if (!ListUtils.isEmpty(leftAdapter.getData()))
                    choose(0);
            }
        });
    }

    /**
     * Marks the category as chosen and loads its first page.
     */
    private void choose(int position) {
        // Every flag is cleared first, so only the tapped category shows as chosen.
        for (NewCateBean bean : leftAdapter.getData())
            bean.isClick = false;
        NewCateBean bean = leftAdapter.getData().get(position);
        bean.isClick = true;
        leftAdapter.notifyDataSetChanged();
        // Changing the shared query means a later load-more asks for this category's pages.
        postBean.category_id = String.valueOf(bean.id);
        showLoadingView();
        getGoods(1);
    }

    private void getGoods(int page) {
        // The page is recorded before the request is sent, so it holds the requested page while
        // the reply is pending.
        postBean.page = page;
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", postBean.category_id);
        map.put("keyword", postBean.keyword);
        map.put("search_type", postBean.search_type);
        map.put("page", postBean.page);
        map.put("per_page", postBean.per_page);
        OKHttp.post(map, "https://www.shop.example/api/goods/goodsList", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageData<Goods>>> response) {
                XPageData<Goods> data = response.body().content;
                // Page 1 replaces the right list, so a new category never shows the old one's
                // goods; later pages are appended.
                if (data.current_page <= 1)
                    rightAdapter.setNewData(data.data);
                else
                    rightAdapter.addData(data.data);
                // Load-more stays on while the goods shown so far are fewer than the total. With
                // 30 a page and a total of 75, page 2 gives 60 < 75 and keeps it on, while page 3
                // gives 90 and turns it off.
                cate_refresh.setEnableLoadMore(data.current_page * data.per_page < data.total);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the load-more spinner and the loading view
                // opened by choose always close.
                cate_refresh.finishLoadMore();
                hideLoadingView();
            }
        });
    }

    private void addCart(Goods goods) {
        // Adds the goods by its id, with 1 passed for both of the other arguments.
        CommonApi.buildAddCartApi(goods.id, 1, 1).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // A reply code of 200 shows the added-to-cart text; any other code shows the
                // server's message.
                ToastUtils.show(data.getCode() == 200 ? "已加入购物车" : data.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.show(err.msg);
            }
        });
    }
}
