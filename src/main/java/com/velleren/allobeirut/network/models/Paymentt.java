/*
 * Holds one payment way: a name and a display value, both Strings.
 */
package com.velleren.allobeirut.network.models;

/** A payment way. */
public class Paymentt {
    private String name;
    private String display;

    public String getName() {
        return name;
    }

    public String getDisplay() {
        return display;
    }
}
