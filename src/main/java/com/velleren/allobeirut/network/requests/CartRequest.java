/*
 * Holds one cart item as plain strings. With no annotations, Gson would use the snake_case field
 * names as JSON keys. The five-argument constructor leaves quantity null.
 */
package com.velleren.allobeirut.network.requests;

public class CartRequest {

    private String sub_category_id;
    private String size_id;
    private String note;
    private String client_id;
    /**
     * Kept as a String like every field here, so the count is serialized as text.
     */
    private String quantity;
    private String lang;

    public CartRequest(String sub_category_id, String size_id, String note, String client_id, String quantity, String lang) {
        this.sub_category_id = sub_category_id;
        this.size_id = size_id;
        this.note = note;
        this.client_id = client_id;
        this.quantity = quantity;
        this.lang = lang;
    }


    public CartRequest(String sub_category_id, String size_id, String note, String client_id, String lang) {
        this.sub_category_id = sub_category_id;
        this.size_id = size_id;
        this.note = note;
        this.client_id = client_id;
        this.lang = lang;
    }


}
