/*
 * Parses a categories reply: a success flag and a list of ParentCategory rows, which can be put in
 * a Parcel since they are Parcelable.
 */
package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.ParentCategory;
import java.util.ArrayList;

/** Reply of get-parent-categories.php. */
public class ParentCategoryResponse {
    private int success;
    private ArrayList<ParentCategory> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<ParentCategory> getProduct() {
        return product;
    }
}
