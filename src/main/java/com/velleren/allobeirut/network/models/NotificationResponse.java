/*
 * Wraps a success code and a list of OrderNotification entries. getData and setData read and write
 * the field named product, which starts as null.
 */
package com.velleren.allobeirut.network.models;

import java.util.List;

public class NotificationResponse {

    private int success;
    private List<OrderNotification> product = null;

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setData(List<OrderNotification> product) {
        this.product = product;
    }

    public int getSuccess() {
        return success;
    }

    public List<OrderNotification> getData() {
        return product;
    }
}
