/*
 * Wraps a list of additions under a success flag; the nested Addition type is also held in the
 * addition lists of the cart and order line models.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of get-addition-prices.php; Addition is also a cart or order line's addition. */
public class Additions_Model {
    private int success;
    private ArrayList<Addition> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Addition> getProduct() {
        return product;
    }

    /**
     * Keep it Serializable: it sits in the item lists of the Serializable order models, and Java
     * serialization throws NotSerializableException on any reachable value that isn't
     * serializable.
     */
    public static class Addition implements Serializable {
        private String addition_id;
        private String addition_name;

        public String getAddition_id() {
            return addition_id;
        }

        public String getAddition_name() {
            return addition_name;
        }
    }
}
