/*
 * Builds the body of the add-to-cart request. CartModel has only setters: the app fills the fields
 * it needs, and then the whole object is serialized as the request. Every field, the quantity and
 * the ids included, is a String. The outer class has no members of its own and only groups
 * CartModel.
 */
package com.velleren.allobeirut.network.models;

/** Holds the add-to-cart request. */
public class CartResponse {
    /** Body of add-to-cart.php; addition_id and remove_id are comma-joined ids. */
    public static class CartModel {
        private String sub_category_id;
        private String client_id;
        private String quantity;
        /**
         * Several additions go in this one String, e.g. additions 3 and 7 are sent as "3,7".
         */
        private String addition_id;
        private String size_id;
        private String remove_id;
        private String note;
        /**
         * potato_id and drink_id carry ids of the same names as those that Meal_Additions lists.
         */
        private String potato_id;
        private String drink_id;
        private String type;
        private String spicy_type;
        private String summer_meal;

        public void setSub_category_id(String sub_category_id) {
            this.sub_category_id = sub_category_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setAddition_id(String addition_id) {
            this.addition_id = addition_id;
        }

        public void setSize_id(String size_id) {
            this.size_id = size_id;
        }

        public void setRemove_id(String remove_id) {
            this.remove_id = remove_id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPotato_id(String potato_id) {
            this.potato_id = potato_id;
        }

        public void setDrink_id(String drink_id) {
            this.drink_id = drink_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSpicy_type(String spicy_type) {
            this.spicy_type = spicy_type;
        }

        public void setSummer_meal(String summer_meal) {
            this.summer_meal = summer_meal;
        }
    }
}
