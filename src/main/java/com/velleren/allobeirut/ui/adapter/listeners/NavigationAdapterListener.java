package com.velleren.allobeirut.ui.adapter.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told which side-menu row was tapped.
 */
public interface NavigationAdapterListener {
    void onNaigationItemSelected(int clickedPos, RecyclerView.ViewHolder holder);
}
