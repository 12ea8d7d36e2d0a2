/*
 * Collects a feedback type, text and phone number and posts them as a FeedbackBean. The type comes
 * from which radio button is checked, both text fields are trimmed, and the request runs behind
 * the loading view. On a 200 answer it thanks the user and closes; otherwise it shows the server
 * message or a network error and stays open with the input intact.
 */
package com.alrovio.tf.main.page_min.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.FeedbackBean;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;

/**
 * 意见反馈: a type (1 to 3, as the buttons stand), the text and a phone number.
 */
public class NewFeedbackActivity extends BaseXActivity {

    private RadioGroup feed_type;
    private EditText et_feed_content, et_feed_mobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewFeedbackActivity.class));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("意见反馈");
    }

    @Override
    protected void initView() {
        super.initView();
        feed_type = findViewById(R.id.feed_type);
        et_feed_content = findViewById(R.id.et_feed_content);
        et_feed_mobile = findViewById(R.id.et_feed_mobile);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_btn_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        FeedbackBean bean = new FeedbackBean();
        // The checked button's position among the group's children plus one, e.g. the second
        // button gives 2; with nothing checked the id is -1, no view is found, indexOfChild
        // returns -1 and the type becomes 0.
        bean.type = feed_type.indexOfChild(findViewById(feed_type.getCheckedRadioButtonId())) + 1;
        bean.content = et_feed_content.getText().toString().trim();
        bean.mobile = et_feed_mobile.getText().toString().trim();
        showLoadingView();
        // The second argument is always an empty list here.
        CommonApi.buildAddFeedbackApi(bean, new ArrayList<>()).submit(new RequestBack<ResponseData<Object>>() {
            @Override
            public void onSuccess(ResponseData<Object> data) {
                hideLoadingView();
                ToastUtils.show(data.getCode() == 200 ? "提交成功,感谢您的反馈" : data.getMessage());
                // Closing only on 200 keeps the typed text for another try after an error code.
                if (data.getCode() == 200) finish();
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_feedback;
    }
}
