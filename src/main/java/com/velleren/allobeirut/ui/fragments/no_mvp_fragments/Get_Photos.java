/*
 * Callback contract for a dish's details, with one method per kind of list, so an implementer
 * receives photos, reviews, additions and removes through separate calls; nothing here fixes the
 * order of those calls.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.network.models.Review;
import com.velleren.allobeirut.network.models.Sub_Cat_Images_Model;

import java.util.ArrayList;

/**
 * Receives a dish's photos, reviews, additions and removes from Data_Manger.
 */
public interface Get_Photos {
    void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images);

    void get_Comments(ArrayList<Review> comments);

    void get_Additions(ArrayList<Additions_Model.Addition> additions);

    void get_Removes(ArrayList<Remove_Response.Removes> removes);
}
