/*
 * Bus event that carries a single int action code from the sender to subscribers.
 */
package com.alrovio.tf.base.xxbase.event;

public class MsgEvent {
    public int action;

    public MsgEvent(int action) {
        this.action = action;
    }
}
