package com.alrovio.tf.base.xxbase.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: subscribers get a MsgEvent in their @Subscribe method.
 */
public class MyEvent {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(int action) {
        EventBus.getDefault().post(new MsgEvent(action));
    }
}
