/*
 * Carries two string flags about accepting orders, each with a plain getter and setter. Nothing
 * here parses or checks their values; that is left to callers.
 */
package com.velleren.allobeirut.network.models;

public class Available {

    private String feeds_accept_orders;
    private String chicken_accept_orders;

    public String getFeeds_accept_orders() {
        return feeds_accept_orders;
    }

    public void setFeeds_accept_orders(String feeds_accept_orders) {
        this.feeds_accept_orders = feeds_accept_orders;
    }

    public String getChicken_accept_orders() {
        return chicken_accept_orders;
    }

    public void setChicken_accept_orders(String chicken_accept_orders) {
        this.chicken_accept_orders = chicken_accept_orders;
    }
}
