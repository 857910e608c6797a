/*
 * Parses a favourites reply: a success flag and a list of Fav rows, which add no members to
 * FavouriteModel.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-client-fav.php. */
public class fav_Response {
    private int success;
    private ArrayList<Fav> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Fav> getProduct() {
        return product;
    }

    public static class Fav extends FavouriteModel {
    }
}
