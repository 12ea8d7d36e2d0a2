/*
 * A message pop that passes type 2 to the base, so it is centred. The text and the OK handler
 * travel through the base constructor's varargs into iniCreateData before initView uses them.
 */
package com.alrovio.tf.base.xxbase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alrovio.tf.R;

/**
 * A centred message with one OK button; OK hides it and runs the given listener.
 */
public class XXPopup extends BaseXPopup {
    /**
     * These fields are set inside the super constructor through iniCreateData. They have no
     * initialisers, so nothing overwrites them after super() returns.
     */
    private String msg;
    private View.OnClickListener onOk;

    public XXPopup(Context context, String msg, View.OnClickListener onOk) {
        super(context, 2, msg, onOk);
    }

    @Override
    public void iniCreateData(Object... objects) {
        msg = (String) objects[0];
        onOk = (View.OnClickListener) objects[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_pop_msg;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_pop_msg)).setText(msg);
        findViewById(R.id.base_pop_ok).setOnClickListener(v -> {
            // The pop hides before the caller's handler runs.
            hide();
            onOk.onClick(v);
        });
    }
}
