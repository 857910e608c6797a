/*
 * Parses an availability reply: a success flag, then rows that each hold an accept_orders value
 * and a discount percentage, both kept as Strings.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of avaliable.php and check-subcategory-exist.php. */
public class Avaliable_Model {
    private int success;
    private ArrayList<Avaliable> product = new ArrayList<>();
    /**
     * not_exist sits beside the list rather than inside a row, so callers read it straight off the
     * reply object.
     */
    private String not_exist;

    public int getSuccess() {
        return success;
    }

    public ArrayList<Avaliable> getProduct() {
        return product;
    }

    public String getNot_exist() {
        return not_exist;
    }

    public static class Avaliable {
        private String accept_orders;
        private String discount_percentage;

        public String getAccept_orders() {
            return accept_orders;
        }

        public String getDiscount_percentage() {
            return discount_percentage;
        }
    }
}
