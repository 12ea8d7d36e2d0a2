/*
 * Three-item shortcut popup anchored at the top right. A tap on any item closes it first, then
 * opens the main screen, the search screen or the message screen. One click listener, guarded
 * against double taps, serves all three items.
 */
package com.alrovio.tf.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXPopup;
import com.alrovio.tf.main.MainActivity;
import com.alrovio.tf.main.page_min.msg.MsgActivity;
import com.alrovio.tf.module.hunt.HuntActivity;
import com.alrovio.tf.tools.NoDoubleClickListener;

/** A small menu of shortcuts at the top right: 首页, 搜索, 消息. */
public class ShortcutMenu extends BaseXPopup {

    public ShortcutMenu(Activity activity) {
        // Type 2 centres the pop in the base constructor. The next line then replaces that with
        // top-end gravity.
        super(activity, 2);
        setPopupGravity(Gravity.TOP | Gravity.END);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_shortcut_menu;
    }

    @Override
    protected void initListener() {
        super.initListener();
        NoDoubleClickListener click = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hide();
                Context c = getContext();
                if (v.getId() == R.id.tv_home) {
                    // CLEAR_TOP with SINGLE_TOP returns to the existing main screen and finishes
                    // the screens above it, instead of stacking a new one.
                    c.startActivity(new Intent(c, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else if (v.getId() == R.id.tv_search) {
                    HuntActivity.start(c);
                } else {
                    MsgActivity.start(c);
                }
            }
        };
        for (int id : new int[]{R.id.tv_home, R.id.tv_search, R.id.tv_msg}) {
            findViewById(id).setOnClickListener(click);
        }
    }
}
