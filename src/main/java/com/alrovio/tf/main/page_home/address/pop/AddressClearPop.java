/*
 * Shows a two-button confirmation popup on the pop_address_clear layout. The dismiss button closes
 * it. The confirm button reports code 100 through the base popup's listener and does not close the
 * popup itself.
 */
package com.alrovio.tf.main.page_home.address.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXPopup;
import com.alrovio.tf.tools.NoDoubleClickListener;

public class AddressClearPop extends BaseXPopup {
    private TextView pop_addre_hide, pop_addre_ok;

    public AddressClearPop(Context context) {
        super(context, 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_address_clear;
    }

    @Override
    protected void initView() {
        super.initView();
        pop_addre_hide = findViewById(R.id.pop_addre_hide);
        pop_addre_ok = findViewById(R.id.pop_addre_ok);
    }

    @Override
    protected void initListener() {
        super.initListener();
        pop_addre_hide.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hide();
            }
        });
        pop_addre_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // getListener() must have been set before this tap, since its result is used
                // directly. The popup stays open after the callback returns.
                getListener().onCallback(100);
            }
        });
    }
}
