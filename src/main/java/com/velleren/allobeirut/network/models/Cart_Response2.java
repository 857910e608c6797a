/*
 * Parses a cart reply: a success flag, a message and a list of lines. Each line extends CartModel
 * with the names of its drink and potato and with lists of additions and removed items, so one row
 * can be shown with no further lookup. Current_order_model and Last_order_pojo reuse CartModel2
 * for their items.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of get-cart.php and add-to-cart.php: the cart lines, then one summary row with the totals. */
public class Cart_Response2 {
    private int success;
    private String message;
    private ArrayList<CartModel2> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CartModel2> getProduct() {
        return product;
    }

    public static class CartModel2 extends CartModel {
        private String type;
        private String drinks_name;
        private String potatos_name;
        private ArrayList<Additions_Model.Addition> addition = new ArrayList<>();
        private ArrayList<Remove> remove = new ArrayList<>();

        public String getType() {
            return type;
        }

        public String getDrinks_name() {
            return drinks_name;
        }

        public String getPotatos_name() {
            return potatos_name;
        }

        public ArrayList<Additions_Model.Addition> getAddition() {
            return addition;
        }

        public ArrayList<Remove> getRemove() {
            return remove;
        }
    }

    /**
     * Keeps only the removed item's name. It is Serializable because it sits in the item lists of
     * the Serializable order models.
     */
    public static class Remove implements Serializable {
        private String remove_name;

        public String getRemove_name() {
            return remove_name;
        }
    }
}
