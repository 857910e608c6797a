/*
 * Parses a regions reply: a success flag and a list of Region_class rows, which add no members to
 * Region.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-all-regions.php. */
public class Region_Model {
    private int success;
    private ArrayList<Region_class> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Region_class> getProduct() {
        return product;
    }

    public static class Region_class extends Region {
    }
}
