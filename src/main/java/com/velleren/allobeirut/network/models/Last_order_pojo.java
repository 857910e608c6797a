/*
 * Parses a past orders reply: a success flag and a list of orders, each with an id, a net price, a
 * summary String and its items. Last reuses CartModel2, so an item carries the same names and
 * lists as a cart line.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of my-last-orders.php and re-order.php. */
public class Last_order_pojo {
    private int success;
    private ArrayList<last> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<last> getProduct() {
        return product;
    }

    /**
     * The row type is last and its item type is Last; the two names differ only by case.
     */
    public static class last implements Serializable {
        private String order_id;
        private String net_price;
        private String summary;
        private ArrayList<Last> items = new ArrayList<>();

        public String getOrder_id() {
            return order_id;
        }

        public String getNet_price() {
            return net_price;
        }

        public String getSummary() {
            return summary;
        }

        public ArrayList<Last> getItems() {
            return items;
        }

        public static class Last extends Cart_Response2.CartModel2 {
        }
    }
}
