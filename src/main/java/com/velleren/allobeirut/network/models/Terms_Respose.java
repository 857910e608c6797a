/*
 * Parses a terms reply: a success flag and rows, each with a single String field, name.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-terms-conditions.php. */
public class Terms_Respose {
    private int success;
    private ArrayList<Terms_Model> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Terms_Model> getProduct() {
        return product;
    }

    public static class Terms_Model {
        private String name;

        public String getName() {
            return name;
        }
    }
}
