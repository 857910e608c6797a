/*
 * Plain view holder that only passes the cell view to RecyclerView.
 */
package com.velleren.allobeirut.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
