package com.alrovio.tf.base.xxbase;

import android.content.Context;
import android.view.Gravity;

import com.alrovio.tf.tools.OnAppListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * A pop from getLayoutId(): type 1 sits at the bottom, type 2 in the centre. The constructor runs
 * iniCreateData(objects), initCreate, then builds the view and runs initView and initListener.
 */
public abstract class BaseXPopup extends BasePopupWindow {
    private OnAppListener.OnViewChangeListener listener;

    public BaseXPopup(Context context, int type, Object... objects) {
        super(context);
        iniCreateData(objects);
        initCreate();
        setContentView(getLayoutId());
        setPopupGravity(type == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        initView();
        initListener();
    }

    protected abstract int getLayoutId();

    public void iniCreateData(Object... objects) {
    }

    protected void initCreate() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public void show() {
        showPopupWindow();
    }

    public void hide() {
        dismiss();
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public OnAppListener.OnViewChangeListener getListener() {
        return listener;
    }
}
