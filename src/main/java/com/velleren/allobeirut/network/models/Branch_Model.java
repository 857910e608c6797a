/*
 * Parses a branches reply: a success flag and a list of branches, each an id and a display name,
 * both Strings.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-branches.php. */
public class Branch_Model {
    private int success;
    /**
     * Starts as an empty list, so a reply with no product key gives an empty list rather than
     * null.
     */
    private ArrayList<Branch> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Branch> getProduct() {
        return product;
    }

    public static class Branch {
        private String branch_id;
        private String name;

        public String getBranch_id() {
            return branch_id;
        }

        public String getName() {
            return name;
        }
    }
}
