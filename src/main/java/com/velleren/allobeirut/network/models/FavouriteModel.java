/*
 * Holds one favourite entry: its fav_id, the owning client, and the sub-category's id, names,
 * description and image, each read and written through a plain getter and setter. It repeats the
 * product fields of CartModel without the size, price and total fields.
 */
package com.velleren.allobeirut.network.models;

/**
 * Unlike CartModel, it does not implement Serializable, so it cannot be put into an Intent or
 * Bundle as a Serializable extra as it stands.
 */
public class FavouriteModel {

    private String fav_id;
    private String sub_category_id;
    private String parent_category_name;
    private String sub_category_name;
    private String sub_category_desc;
    private String sub_category_image;
    private String client_id;

    public String getFav_id() {
        return fav_id;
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

    public String getClient_id() {
        return client_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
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

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
