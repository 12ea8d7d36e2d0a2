/*
 * Attaches an unread-count badge to a given view and keeps it current. The constructor creates the
 * badge, registers this object with MyEvent and fetches the count at once; each MsgEvent fetches
 * it again. The owner must call unRegister when the view goes away, or the event bus keeps holding
 * this object and its badge.
 */
package com.alrovio.tf.main.page_min.msg;

import android.content.Context;
import android.view.View;

import com.enjoy.xbase.badge.QBadgeView;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.event.MsgEvent;
import com.alrovio.tf.base.xxbase.event.MyEvent;
import com.alrovio.tf.bean.base.ResponseData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The unread-messages badge on a view; reloads the count on every MyEvent.
 */
public class MsgClass {

    private QBadgeView badgeView;

    public MsgClass(Context context, View view) {
        badgeView = new QBadgeView(context);
        badgeView.bindTarget(view);
        MyEvent.register(this);
        getMsgCount();
    }

    /**
     * Delivered on the main thread, so the badge update in the callback starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
        getMsgCount();
    }

    private void getMsgCount() {
        CommonApi.buildMsgCount().submit(new RequestBack<ResponseData<Integer>>() {
            @Override
            public void onSuccess(ResponseData<Integer> data) {
                // Only a 200 answer changes the badge; errors and failures leave the last number
                // shown.
                if (data.getCode() == 200)
                    badgeView.setBadgeNumber(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    public void unRegister() {
        MyEvent.unregister(this);
    }
}
