package com.selvebex.util;

/**
 * Holds the event types posted on GlobalBus.
 */
public class Events {
    /**
     * Posted by the slider on D-pad left from its first slide: the main screen moves focus to its
     * menu.
     */
    public static class OpenMenu {
    }
}
