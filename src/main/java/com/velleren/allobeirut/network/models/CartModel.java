/*
 * Holds one line of a shopping cart: the product and its categories, the chosen size and its
 * price, the quantity, the client and the totals, with a getter and setter for each field. It
 * implements Serializable so a cart line can travel in an Intent extra or Bundle, and Order keeps
 * a list of these as its items.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field makes instances serialized earlier fail to read back.
 */
public class CartModel implements Serializable {

    private String cart_id;
    private String sub_category_id;
    private String parent_category_name;
    private String sub_category_name;
    private String sub_category_desc;
    private String sub_category_image;
    private String size_id;
    private String size_name;
    /**
     * Prices, quantity and totals are all kept as strings. Callers must parse them before any
     * arithmetic and handle text that isn't a number.
     */
    private String size_price;
    private String quantity;
    private String price;
    private String client_id;
    private String total_amount;
    /**
     * check_discount is a string, not a boolean, and no value of it is tested in this class.
     */
    private String check_discount;
    /**
     * This is the only numeric field, and it stays 0 until set, whereas the string fields stay
     * null.
     */
    private int discount_percentage;
    /**
     * Nothing here derives this value from total_amount, discount_percentage or vat. Each total is
     * set on its own, so they agree only if the caller sets them together.
     */
    private String total_amount_after_disc;
    private String vat;
    private String summary;


    public String getCart_id() {
        return cart_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public String getSub_category_desc() {
        return sub_category_desc;
    }

    public String getSub_category_image() {
        return sub_category_image;
    }

    public String getSize_id() {
        return size_id;
    }

    public String getSize_name() {
        return size_name;
    }

    public String getSize_price() {
        return size_price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getCheck_discount() {
        return check_discount;
    }

    public int getDiscount_percentage() {
        return discount_percentage;
    }

    public String getTotal_amount_after_disc() {
        return total_amount_after_disc;
    }

    public String getVat() {
        return vat;
    }

    public String getSummary() {
        return summary;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public void setSub_category_desc(String sub_category_desc) {
        this.sub_category_desc = sub_category_desc;
    }

    public void setSub_category_image(String sub_category_image) {
        this.sub_category_image = sub_category_image;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public void setSize_price(String size_price) {
        this.size_price = size_price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setCheck_discount(String check_discount) {
        this.check_discount = check_discount;
    }

    public void setDiscount_percentage(int discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public void setTotal_amount_after_disc(String total_amount_after_disc) {
        this.total_amount_after_disc = total_amount_after_disc;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
