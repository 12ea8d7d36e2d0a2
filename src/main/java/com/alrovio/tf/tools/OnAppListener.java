/*
 * Holds a nested callback that passes a view id and any number of values.
 */
package com.alrovio.tf.tools;

public interface OnAppListener {
    interface OnViewChangeListener {
        void onCallback(int viewId, Object... objects);
    }
}
