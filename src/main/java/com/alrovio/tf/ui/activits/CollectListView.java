/*
 * Shows the user's favourite goods as a paged list with load-more. Each page is fetched from the
 * collect-list API and handed to the base list view, which keeps track of pages and decides
 * whether to ask for more. Rows are drawn by the category page's goods adapter.
 */
package com.alrovio.tf.ui.activits;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.bean.base.JpfPageResult;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite goods, 40 a page.
 */
public class CollectListView extends BaseLitsViewGroup {

    public CollectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new NCateRightAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(final int page) {
        // The base list counts pages from 1, while the API is given page minus one, so page 1 asks
        // for API page 0.
        CommonApi.buildCollectListApi(page - 1).submit(new RequestBack<ResponseData<JpfPageResult<Goods>>>() {
            @Override
            public void onSuccess(ResponseData<JpfPageResult<Goods>> data) {
                // The answer and the failure both hide the loading state before anything else.
                hideLoading();
                // Any code other than 200 only shows the server's message; simpleRequestData is
                // not called, so the rows already shown stay as they are.
                if (data.getCode() == 200) {
                    List<Goods> list = data.getContent().getData();
                    // A page of fewer than 40 rows passes lastPage equal to page, which ends
                    // load-more; a full page passes page + 1, so the next pull asks again. For
                    // example, 40 rows on page 2 give lastPage 3, while 12 rows give lastPage 2.
                    simpleRequestData(list, page, list.size() < 40 ? page : page + 1);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }
}
