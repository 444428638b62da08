/*
 * Plain holder filled through its constructor that pairs a label with an isImdb flag.
 */
package com.selvebex.model;

public class Info {

    public String infoName;

    public boolean isImdb = false;

    public Info(String infoName, boolean isImdb) {
        this.infoName = infoName;
        this.isImdb = isImdb;
    }
}
