/*
 * Parses a removes reply: a success flag and rows, each a remove id and a title, both Strings.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-removes.php. */
public class Remove_Response {
    private int success;
    private ArrayList<Removes> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Removes> getProduct() {
        return product;
    }

    /**
     * Uses remove_title, whereas Cart_Response2.Remove uses remove_name; the two are separate
     * types.
     */
    public static class Removes {
        private String remove_id;
        private String remove_title;

        public String getRemove_id() {
            return remove_id;
        }

        public String getRemove_title() {
            return remove_title;
        }
    }
}
