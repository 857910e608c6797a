/*
 * Pairs an image string with a list of SubCategory items and implements Serializable, so it can be
 * passed in an Intent extra or Bundle. Serializing it also serializes every SubCategory in the
 * list.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Slider implements Serializable {

    private String image;
    private ArrayList<SubCategory> sub_category_data;

    public ArrayList<SubCategory> getSub_category_data() {
        return sub_category_data;
    }

    public void setSub_category_data(ArrayList<SubCategory> sub_category_data) {
        this.sub_category_data = sub_category_data;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
