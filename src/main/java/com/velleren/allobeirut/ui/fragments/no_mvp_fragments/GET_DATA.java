/*
 * Callback contract from the dish and branch lists back to the screen that owns them, carrying the
 * picked item and, for tick lists, an int flag. The adapters shown call it directly on user taps.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.network.models.Branch_Model;
import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.network.models.Prices_Model;
import com.velleren.allobeirut.network.models.Remove_Response;

import java.util.ArrayList;

/**
 * Receives the lists Data_Manger loads and the choices made in the dish and branch lists.
 */
public interface GET_DATA {
    void get_ID(Branch_Model.Branch branch);

    void remove_ID();

    void get_Price(ArrayList<Prices_Model.Price> prices);

    /**
     * Sizes_Adapter calls this on every tap, also when the same size is tapped again.
     */
    void getSize(Prices_Model.Price price);

    void get_add(Additions_Model.Addition addition, int ticked);

    void get_without(Remove_Response.Removes removes, int ticked);

    void get_potato(Meal_Additions.Potatos_Model potatos_model);

    void remove_potato();

    void get_drink(Meal_Additions.Drinks_Model drinks_model);

    void remove_drink();

    void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks);
}
