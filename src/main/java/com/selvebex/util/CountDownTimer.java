package com.selvebex.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Counts a duration down in whole seconds on the main thread: onTick gets the seconds left once a
 * second, from the full duration down to 1, and onFinish follows when the duration is over. Each
 * tick is timed from the start, so late ticks don't make the countdown longer.
 */
public abstract class CountDownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long durationMs;
    private long stopTimeMs;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long msLeft = stopTimeMs - SystemClock.uptimeMillis();
            if (msLeft <= 0) {
                onFinish();
                return;
            }
            // Rounds up. With 2500 ms left this gives 3, so the first tick shows the full duration
            // and the last tick shows 1.
            long secondsLeft = (msLeft + 999) / 1000;
            onTick(secondsLeft);
            // Schedules the next tick for the moment the count drops by one. With 2500 ms left
            // that is stopTimeMs - 2000, 500 ms from now. At 1 second left it is stopTimeMs, which
            // ends the countdown.
            handler.postAtTime(this, stopTimeMs - (secondsLeft - 1) * 1000);
        }
    };

    public CountDownTimer(long duration, TimeUnit unit) {
        durationMs = unit.toMillis(duration);
    }

    public abstract void onTick(long secondsLeft);

    public abstract void onFinish();

    public void start() {
        // Cancels first, so that calling start twice never runs two tick chains.
        cancel();
        // Uses uptimeMillis because postAtTime runs on the same clock. A zero duration finishes on
        // the first run.
        stopTimeMs = SystemClock.uptimeMillis() + durationMs;
        handler.post(tick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
