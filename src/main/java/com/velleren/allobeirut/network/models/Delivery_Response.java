/*
 * Parses a delivery ways reply: a success flag and rows, each a name and a display value, both
 * Strings.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-delivered_way.php: delivery, takeaway and in-cafe, in that order. */
public class Delivery_Response {
    private int success;
    private ArrayList<Delivery_Model> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Delivery_Model> getProduct() {
        return product;
    }

    public static class Delivery_Model {
        private String name;
        /**
         * display is a String, not a boolean; its value is kept exactly as the reply sends it.
         */
        private String display;

        public String getName() {
            return name;
        }

        public String getDisplay() {
            return display;
        }
    }
}
