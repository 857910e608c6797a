/*
 * Parses the meal sides reply: a success flag and a list of rows. Each row holds two lists,
 * potatoes and drinks, and each entry in them is an id and a title.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-drinks-and-potatos.php. */
public class Meal_Additions {
    private int success;
    private ArrayList<Potato_Drinks> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Potato_Drinks> getProduct() {
        return product;
    }

    /**
     * Each row groups both lists, so the sides sit inside the product entries, not at the top
     * level of the reply.
     */
    public static class Potato_Drinks {
        private ArrayList<Potatos_Model> potatos = new ArrayList<>();
        private ArrayList<Drinks_Model> drinks = new ArrayList<>();

        public ArrayList<Potatos_Model> getPotatos() {
            return potatos;
        }

        public ArrayList<Drinks_Model> getDrinks() {
            return drinks;
        }
    }

    public static class Potatos_Model {
        private String potato_id;
        private String title;

        public String getPotato_id() {
            return potato_id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Drinks_Model {
        private String drink_id;
        private String title;

        public String getDrink_id() {
            return drink_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
