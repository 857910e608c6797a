/*
 * Parses a reply with a success flag, a message and a list of image rows, each holding one image
 * value as a String.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-sub-categories-images.php, also of the comment and check-order calls. */
public class Sub_Cat_Images_Model {
    private int success;
    /**
     * message lets the same type serve calls that reply with text and no images.
     */
    private String message;
    private ArrayList<Images> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Images> getProduct() {
        return product;
    }

    public static class Images {
        private String sub_category_image;

        public String getSub_category_image() {
            return sub_category_image;
        }
    }
}
