package com.selvebex.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus; events are in {@link Events}.
 */
public class GlobalBus {
    public static EventBus getBus() {
        // Always the same default instance, so every poster and subscriber meets on one bus.
        return EventBus.getDefault();
    }
}
