/*
 * Integer codes for screen states: no internet, API error, empty result.
 */
package com.selvebex.util;

public class State {

    public static final int STATE_NO_INTERNET = 1;
    public static final int STATE_ERROR_IN_API = 2;
    public static final int STATE_EMPTY = 3;
}
