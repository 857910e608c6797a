package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;

import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * A meal's potatoes (when potatos is given) or drinks, one tick at most: ticking one goes to
 * get_potato or get_drink, unticking it to remove_potato or remove_drink.
 */
public class Meal_adapter extends Check_adapter<Object> {
    boolean potato;

    public Meal_adapter(Context context, ArrayList<Meal_Additions.Potatos_Model> potatos, ArrayList<Meal_Additions.Drinks_Model> drinks, GET_DATA listener) {
        super(context, new ArrayList<Object>(potatos != null ? potatos : drinks), listener, true);
        potato = potatos != null;
    }

    @Override
    String name(Object item) {
        return potato ? ((Meal_Additions.Potatos_Model) item).getTitle() : ((Meal_Additions.Drinks_Model) item).getTitle();
    }

    @Override
    void ticked(Object item, boolean on) {
        if (potato) {
            if (on)
                listener.get_potato((Meal_Additions.Potatos_Model) item);
            else
                listener.remove_potato();
        } else if (on) {
            listener.get_drink((Meal_Additions.Drinks_Model) item);
        } else {
            listener.remove_drink();
        }
    }
}
