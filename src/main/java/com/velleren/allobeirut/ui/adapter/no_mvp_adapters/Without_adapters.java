package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;

import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * What to leave out of a dish, as tick boxes; each tick or untick goes to get_without with 1 or 0.
 */
public class Without_adapters extends Check_adapter<Remove_Response.Removes> {

    public Without_adapters(Context context, ArrayList<Remove_Response.Removes> removes, GET_DATA listener) {
        super(context, removes, listener, false);
    }

    @Override
    String name(Remove_Response.Removes remove) {
        return remove.getRemove_title();
    }

    @Override
    void ticked(Remove_Response.Removes remove, boolean on) {
        listener.get_without(remove, on ? 1 : 0);
    }
}
