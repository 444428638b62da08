package com.selvebex.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Counts a duration down in whole seconds on the main thread: onTick gets the seconds left once a
 * second, from the full duration down to 1, and onFinish follows when they have run out.
 */
public abstract class CountDownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long seconds;
    private long secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft == 0) {
                onFinish();
                return;
            }
            onTick(secondsLeft--);
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownTimer(long duration, TimeUnit unit) {
        seconds = unit.toSeconds(duration);
    }

    public abstract void onTick(long secondsLeft);

    public abstract void onFinish();

    public void start() {
        cancel();
        secondsLeft = seconds;
        handler.post(tick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
