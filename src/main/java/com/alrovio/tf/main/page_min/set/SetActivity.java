/*
 * Edits the user's contact number, email and QQ. initData loads the current values with
 * buildPersonalApi into the three fields, and the save button sends the trimmed texts with
 * buildPersonalSaveApi. Both calls run behind the loading view, show the server message on a
 * non-200 code and a network error on failure; saving never closes the screen.
 */
package com.alrovio.tf.main.page_min.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.ToastUtils;

/**
 * 设置: the contact number, email and QQ, loaded and saved.
 */
public class SetActivity extends BaseXActivity {

    /** The answer of buildPersonalApi. */
    public static class Contact {
        public String contactNumber;
        public String email;
        public String qq;
    }

    /**
     * Filled on load and read on save; no other copy of these values is kept.
     */
    private EditText et_set_phone, et_set_email, et_set_qq;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("设置");
    }

    @Override
    protected void initView() {
        super.initView();
        et_set_phone = findViewById(R.id.et_set_phone);
        et_set_email = findViewById(R.id.et_set_email);
        et_set_qq = findViewById(R.id.et_set_qq);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_btn_save).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Shown before the request and hidden in both callbacks, so every path clears it.
        showLoadingView();
        // The answer is parsed into the nested Contact type, whose three fields fill the edits on
        // a 200 code.
        CommonApi.buildPersonalApi().submit(new RequestBack<ResponseData<Contact>>() {
            @Override
            public void onSuccess(ResponseData<Contact> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    // Setting the text overwrites anything typed before the answer arrived.
                    et_set_phone.setText(data.getContent().contactNumber);
                    et_set_email.setText(data.getContent().email);
                    et_set_qq.setText(data.getContent().qq);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }

    private void save() {
        showLoadingView();
        // All three are trimmed, so input of only spaces is sent as an empty string.
        CommonApi.buildPersonalSaveApi(et_set_phone.getText().toString().trim(), et_set_email.getText().toString().trim(),
                et_set_qq.getText().toString().trim()).submit(new RequestBack<ResponseData<Object>>() {
            @Override
            public void onSuccess(ResponseData<Object> data) {
                hideLoadingView();
                // Success only shows a toast; the screen stays open for further edits.
                ToastUtils.show(data.getCode() == 200 ? "保存成功" : data.getMessage());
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
        return R.layout.activity_set;
    }
}
