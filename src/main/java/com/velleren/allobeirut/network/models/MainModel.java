/*
 * Bundles a success code with four lists, each with its getter and setter: parent categories, plus
 * three lists of Slider entries held in slider, most_request and sub_Month.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

public class MainModel {


    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * success is 0 until set. The lists are null until set, so callers must check for null as well
     * as for empty.
     */
    private int success;
    private ArrayList<Slider> slider;
    private ArrayList<ParentCategory> parent_categories;
    /**
     * most_request and sub_Month reuse the Slider type, so each of their entries has an image and
     * its own list of SubCategory items.
     */
    private ArrayList<Slider> most_request;
    private ArrayList<Slider> sub_Month;

    public ArrayList<Slider> getSlider() {
        return slider;
    }

    public void setSlider(ArrayList<Slider> slider) {
        this.slider = slider;
    }

    public ArrayList<ParentCategory> getParent_categories() {
        return parent_categories;
    }

    public void setParent_categories(ArrayList<ParentCategory> parent_categories) {
        this.parent_categories = parent_categories;
    }

    public ArrayList<Slider> getMost_request() {
        return most_request;
    }

    public void setMost_request(ArrayList<Slider> most_request) {
        this.most_request = most_request;
    }

    public ArrayList<Slider> getSub_Month() {
        return sub_Month;
    }

    public void setSub_Month(ArrayList<Slider> sub_Month) {
        this.sub_Month = sub_Month;
    }
}
