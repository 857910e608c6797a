package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.SubCategory;
import java.util.ArrayList;

/** Reply of the product list, details and search calls. */
public class SubCategoryResponse {
    private int success;
    private ArrayList<SubCategory> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<SubCategory> getProduct() {
        return product;
    }
}
