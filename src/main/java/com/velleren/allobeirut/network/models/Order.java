/*
 * Describes one order: its id, status, follow value, net price, address details, the cart lines it
 * contains as CartModel items, and an int flag.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

public class Order {

    private String order_id;
    private String order_status;
    private String order_follow;
    /**
     * net_price is kept as a string and is not computed here from the items' totals.
     */
    private String net_price;
    private Address address_details;
    /**
     * CartModel is Serializable, but Order itself does not implement Serializable.
     */
    private ArrayList<CartModel> items;
    /**
     * flag has package access and stays 0 until setFlag runs.
     */
    int flag;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_follow() {
        return order_follow;
    }

    public String getNet_price() {
        return net_price;
    }

    public Address getAddress_details() {
        return address_details;
    }

    public ArrayList<CartModel> getItems() {
        return items;
    }

    public int getFlag() {
        return flag;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_follow(String order_follow) {
        this.order_follow = order_follow;
    }

    public void setNet_price(String net_price) {
        this.net_price = net_price;
    }

    public void setAddress_details(Address address_details) {
        this.address_details = address_details;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }
}
