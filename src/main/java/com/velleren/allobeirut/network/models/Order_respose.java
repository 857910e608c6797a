/*
 * Parses a confirm-order reply, which is a success flag, a message and the new order's id. It also
 * nests Order_model, which is the request body.
 */
package com.velleren.allobeirut.network.models;

import com.velleren.allobeirut.network.requests.ConfirmOrderRequest;

/** Reply of confirm-order.php. */
public class Order_respose {
    private int success;
    private String message;
    private String order_id;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }

    /** Body of confirm-order.php and re-order.php. */
    public static class Order_model extends ConfirmOrderRequest {
        private String branch_id;
        private String order_id;

        public void setBranch_id(String branch_id) {
            this.branch_id = branch_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * Passes null for all seven values of the ConfirmOrderRequest constructor, so each value
         * that constructor takes starts as null.
         */
        public Order_model() {
            super(null, null, null, null, null, null, null);
        }
    }
}
