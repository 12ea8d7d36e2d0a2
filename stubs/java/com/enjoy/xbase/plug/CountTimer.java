// Stand-in for the com.enjoy.xbase library's CountTimer, written for this project: a restartable countdown
// that ticks on the main thread.
package com.enjoy.xbase.plug;

import android.os.CountDownTimer;

public class CountTimer {
    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private CountDownTimer timer;

    public void startCountTimer(long total, long interval, TimerListener listener) {
        stopCountTimer();
        timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public void stopCountTimer() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
