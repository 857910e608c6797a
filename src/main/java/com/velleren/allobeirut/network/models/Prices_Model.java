/*
 * Parses a size prices reply: a success flag and Price rows, each a SubCatSizes with its id, name
 * and price.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-sub-categories-size-prices.php. */
public class Prices_Model {
    private int success;
    private ArrayList<Price> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Price> getProduct() {
        return product;
    }

    public static class Price extends SubCatSizes {
    }
}
