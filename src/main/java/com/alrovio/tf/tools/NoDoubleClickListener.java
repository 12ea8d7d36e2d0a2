package com.alrovio.tf.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a second click within 500 ms of the last one it passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick > 0 && now - lastClick < 500) return;
        lastClick = now;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
