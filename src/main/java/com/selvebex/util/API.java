package com.selvebex.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The object every request body starts from; a screen adds its own fields to its JSON, and sends
 * the whole text base64-encoded in the form field "data".
 */
public class API {
    /**
     * NO_WRAP keeps the whole output on one line with no inserted line breaks, so it fits in one
     * form field.
     */
    public static String toBase64(String input) {
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
