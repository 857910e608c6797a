/*
 * Gives Check_adapter each branch's name as the row label and turns each tick change into the
 * listener's branch call for that Branch.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;

import com.velleren.allobeirut.network.models.Branch_Model;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * Branches with one tick at most: ticking one goes to get_ID, unticking it to remove_ID.
 */
public class Branches_Adapter extends Check_adapter<Branch_Model.Branch> {

    public Branches_Adapter(Context context, ArrayList<Branch_Model.Branch> branches, GET_DATA listener) {
        // true turns on single mode, so ticking a branch clears the others first and at most one
        // branch is selected at a time.
        super(context, branches, listener, true);
    }

    @Override
    String name(Branch_Model.Branch branch) {
        return branch.getName();
    }

    @Override
    void ticked(Branch_Model.Branch branch, boolean on) {
        if (on) {
            listener.get_ID(branch);
        } else {
            listener.remove_ID();
        }
    }
}
