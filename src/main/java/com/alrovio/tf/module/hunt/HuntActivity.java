/*
 * Searches goods by keyword and shows the results in a paged list that grows as the user scrolls.
 * The search button stores the trimmed keyword in the shared GoodsWords, hides the keyboard and
 * asks the list to reload. Each page request from the list goes to getGoods, which reads that same
 * GoodsWords. When a page arrives it is handed back to the list along with the number of the next
 * page.
 */
package com.alrovio.tf.module.hunt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.base.JpfPageResult;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.GoodsWords;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;

/**
 * 搜索: the goods whose names hold the keyword, 40 a page.
 */
public class HuntActivity extends BaseXActivity {

    private EditText hunt_edit;
    private TextView hunt_btn;
    private BaseLitsViewGroup hunt_list;
    /**
     * Shared between the button handler and every page request, so loading more pages keeps using
     * the last keyword searched.
     */
    private GoodsWords goodsWords = new GoodsWords();

    public static void start(Context context) {
        context.startActivity(new Intent(context, HuntActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunt;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("搜索");
        hunt_edit = findViewById(R.id.hunt_edit);
        hunt_btn = findViewById(R.id.hunt_btn);
        // The list numbers pages from 1. It calls httpRequestData whenever it needs a page, and
        // isLoadMore returning true turns on loading further pages.
        hunt_list = new BaseLitsViewGroup(this) {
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
                getGoods(page);
            }
        };
        ((FrameLayout) findViewById(R.id.list_frame)).addView(hunt_list);
    }

    @Override
    protected void initListener() {
        super.initListener();
        hunt_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goodsWords.keyWords = hunt_edit.getText().toString().trim();
                hideSoftKeyboard(HuntActivity.this);
                hunt_list.refreshLoading();
            }
        });
    }

    private void getGoods(int page) {
        // The server counts pages from 0, so page 1 of the list is sent as 0.
        CommonApi.buildGoodsList1Api(page - 1, goodsWords).submit(new RequestBack<ResponseData<JpfPageResult<Goods>>>() {
            @Override
            public void onSuccess(ResponseData<JpfPageResult<Goods>> data) {
                // A page of fewer than 40 goods is treated as the last one, so the next page stays
                // at the same number. For example, page 2 with 40 goods gives a next page of 3,
                // and with 17 goods the next page stays 2.
                if (data.getCode() == 200)
                    hunt_list.simpleRequestData(data.getContent().getData(), page, data.getContent().getData().size() < 40 ? page : page + 1);
                else
                    ToastUtils.show(data.getMessage());
                // Runs after both the 200 branch and the error branch, so the loading state always
                // clears on any reply.
                hunt_list.hideLoading();
            }

            @Override
            public void onFailed(ERR err) {
                hunt_list.hideLoading();
            }
        });
    }
}
