/*
 * Gives Check_adapter each addition's name as the row label. Check_adapter runs in multi-tick mode
 * here, and every tick change becomes a get_add call carrying the Addition.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;

import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * A dish's additions as tick boxes; each tick or untick goes to get_add with 1 or 0.
 */
public class Additions_adpter extends Check_adapter<Additions_Model.Addition> {

    public Additions_adpter(Context context, ArrayList<Additions_Model.Addition> additions, GET_DATA listener) {
        // false selects multi-tick mode, so any number of additions can be on at once and a tap
        // changes only its own row.
        super(context, additions, listener, false);
    }

    @Override
    String name(Additions_Model.Addition addition) {
        return addition.getAddition_name();
    }

    @Override
    void ticked(Additions_Model.Addition addition, boolean on) {
        listener.get_add(addition, on ? 1 : 0);
    }
}
