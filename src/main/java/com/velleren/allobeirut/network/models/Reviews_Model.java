/*
 * Parses a reviews reply: a success flag and a list of Review rows.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-sub-category-comments.php. */
public class Reviews_Model {
    private int success;
    private ArrayList<Review> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Review> getProduct() {
        return product;
    }
}
