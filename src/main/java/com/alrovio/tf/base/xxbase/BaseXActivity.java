/*
 * Builds every screen inside a shared frame: a title bar with a back arrow, a title and a
 * right-hand slot, then a content area, then a loading overlay. The subclass's layout is inflated
 * into the content area. After the frame's views are found, the screen may subscribe to the event
 * bus, and then the four init hooks run. Both registering and unregistering check
 * isRegisterEventBus, so its answer has to stay the same for the screen's whole life or the
 * subscription is left behind.
 */
package com.alrovio.tf.base.xxbase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrovio.tf.R;
import com.alrovio.tf.base.BaseActivity;
import com.alrovio.tf.base.xxbase.event.MsgEvent;
import com.alrovio.tf.base.xxbase.event.MyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.util.KeyboardUtils;

/**
 * A screen under a title bar (back arrow, title, right slot), with a loading overlay. onCreate runs
 * initCreate, initView, initListener and initData in that order.
 */
public abstract class BaseXActivity extends BaseActivity {
    private View base_top, base_loading;
    private TextView base_title;
    private ViewGroup base_right;

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity);
        base_top = findViewById(R.id.base_top);
        base_title = findViewById(R.id.base_title);
        base_right = findViewById(R.id.base_right);
        base_loading = findViewById(R.id.base_loading);
        // attachToRoot is true, so the subclass's views become children of base_content and the
        // activity's findViewById can reach them from initView onward.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content), true);
        // The back arrow only finishes this activity.
        findViewById(R.id.base_back).setOnClickListener(v -> finish());
        // Registers before the init hooks run, so events posted while initData works are already
        // delivered. The annotated onEventBusCome below gives EventBus a subscriber method to find
        // in every subclass.
        if (isRegisterEventBus()) MyEvent.register(this);
        initCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initCreate(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** true: subscribe to MyEvent's events; they arrive in onEventBusCome. */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Delivered on the main thread. It does nothing by default; subclasses override it and branch
     * on event.action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
    }

    public void setTitleText(String title) {
        base_title.setText(title);
    }

    /** Shows or hides the whole title bar. */
    public void isTopVisible(boolean visible) {
        base_top.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the title in the bar. */
    public void isTitleVisible(boolean visible) {
        base_title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarRightView(View view) {
        // Clearing first keeps at most one view in the right-hand slot.
        base_right.removeAllViews();
        base_right.addView(view);
    }

    public void showLoadingView() {
        base_loading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        base_loading.setVisibility(View.GONE);
    }

    public void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.close(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same condition as the register call, so only screens that subscribed
        // unsubscribe.
        if (isRegisterEventBus()) MyEvent.unregister(this);
    }
}
