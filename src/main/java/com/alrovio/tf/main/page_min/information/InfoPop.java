/*
 * Popup listing the documents for one product; the list arrives as the first constructor argument.
 * The adapter and the click handler share that list, so a row position indexes the same list.
 * Tapping a row with a non-empty url opens it as a PDF through ShareInvoiceUtils and closes the
 * popup; rows without a url do nothing.
 */
package com.alrovio.tf.main.page_min.information;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXPopup;
import com.alrovio.tf.tools.ShareInvoiceUtils;

import java.util.List;

public class InfoPop extends BaseXPopup {

    private List<InfoPopBean> popList;
    private InfoPopAdapter adapter;

    private RecyclerView pop_info_re;

    public InfoPop(Context context, Object... objects) {
        super(context, 1, objects);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // The first extra argument must be a List<InfoPopBean>; the adapter is built here because
        // initView and initListener both use it.
        popList = (List<InfoPopBean>) objects[0];
        adapter = new InfoPopAdapter(popList);
    }

    @Override
    protected void initView() {
        super.initView();
        pop_info_re = findViewById(R.id.pop_info_re);
        pop_info_re.setAdapter(adapter);
        pop_info_re.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoPopBean bean = popList.get(position);
                // An empty url leaves the popup open, matching the grey icon InfoPopAdapter draws
                // for such rows.
                if (!TextUtils.isEmpty(bean.url)) {
                    ShareInvoiceUtils.loadPdf(getContext(), bean.url, bean.name);
                    hide();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_info;
    }
}
