/*
 * A single-method callback that hands its implementer a Region_Model.Region_class value.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import com.velleren.allobeirut.network.models.Region_Model;

public interface RegionListener {
    void OnRegionChoosed(Region_Model.Region_class region);
}
