/*
 * Parses a current orders reply: a success flag and a list of orders. Each order holds its id,
 * status values, date, deliver_id and net price as Strings, along with a list of items. Order_item
 * reuses CartModel2, so each item reads like a cart line with its drink, potato, additions and
 * removes.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of my-current-orders.php. */
public class Current_order_model {
    private int success;
    private ArrayList<Current_order> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Current_order> getProduct() {
        return product;
    }

    /**
     * Serializable, so a whole order with its items can be passed as one object; this requires
     * every item type to be serializable too.
     */
    public static class Current_order implements Serializable {
        private String order_id;
        private String order_status;
        private String order_follow;
        private String order_date;
        private String deliver_id;
        private String net_price;
        private ArrayList<Order_item> items = new ArrayList<>();

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_follow() {
            return order_follow;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getDeliver_id() {
            return deliver_id;
        }

        public String getNet_price() {
            return net_price;
        }

        public ArrayList<Order_item> getItems() {
            return items;
        }
    }

    public static class Order_item extends Cart_Response2.CartModel2 {
    }
}
