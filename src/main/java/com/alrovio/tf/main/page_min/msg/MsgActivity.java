/*
 * Shows system messages in an anonymous BaseLitsViewGroup added into the frame of
 * layout_list_frame. initView builds the list and its adapter, initData starts the first load, and
 * each page request goes through getMsg, which asks buildNoticeApi for page - 1 and hands a 200
 * answer to simpleRequestData with the next page. Each row shows a message's title, time and
 * content.
 */
package com.alrovio.tf.main.page_min.msg;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.base.JpfPageResult;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.tools.ToastUtils;

/**
 * 系统消息: the system messages, 40 a page; load-more stays on while pages come full.
 */
public class MsgActivity extends BaseXActivity {

    private BaseLitsViewGroup msg_list;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_frame;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("系统消息");
        // msg_list stays null until this runs, and initData calls refreshLoading on it.
        msg_list = new BaseLitsViewGroup(this) {
            @Override
            protected BaseQuickAdapter setAdapter() {
                return new BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.re_msg_item) {
                    @Override
                    protected void convert(BaseViewHolder holder, MsgBean item) {
                        holder.setText(R.id.msg_title, item.title);
                        holder.setText(R.id.msg_time, item.created_at);
                        holder.setText(R.id.msg_content, item.content);
                    }
                };
            }

            @Override
            protected boolean isLoadMore() {
                return true;
            }

            @Override
            protected void httpRequestData(int page) {
                getMsg(page);
            }
        };
        ((FrameLayout) findViewById(R.id.list_frame)).addView(msg_list);
    }

    @Override
    protected void initData() {
        super.initData();
        msg_list.refreshLoading();
    }

    private void getMsg(int page) {
        // The server's pages start at 0, hence page - 1.
        CommonApi.buildNoticeApi(page - 1).submit(new RequestBack<ResponseData<JpfPageResult<MsgBean>>>() {
            @Override
            public void onSuccess(ResponseData<JpfPageResult<MsgBean>> data) {
                // Fewer than 40 items passes the same page as next; e.g. page 2 with 40 items
                // passes 3, with 12 items passes 2.
                if (data.getCode() == 200)
                    msg_list.simpleRequestData(data.getContent().getData(), page, data.getContent().getData().size() < 40 ? page : page + 1);
                else
                    ToastUtils.show(data.getMessage());
                // Runs after either branch, so the loading indicator stops even on an error code.
                msg_list.hideLoading();
            }

            @Override
            public void onFailed(ERR err) {
                // A network failure only stops the indicator; no message is shown.
                msg_list.hideLoading();
            }
        });
    }
}
