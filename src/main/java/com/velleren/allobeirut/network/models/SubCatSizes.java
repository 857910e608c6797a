/*
 * Holds one size: its price row id, its name and its price, all Strings. Price in Prices_Model
 * reuses it unchanged.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;

/** One size of a product with its price. */
public class SubCatSizes implements Serializable {
    private String sub_category_size_price_id;
    private String size_name;
    /**
     * size_price is text, so callers parse it before adding prices together.
     */
    private String size_price;

    public String getSub_category_size_price_id() {
        return sub_category_size_price_id;
    }

    public String getSize_name() {
        return size_name;
    }

    public String getSize_price() {
        return size_price;
    }
}
