/*
 * Binds each region's name into a text row. A row tap passes the Region_class at that position to
 * the RegionListener's OnRegionChoosed. The adapter keeps the list reference it is given, so the
 * rows show the caller's list.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Region_Model;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.RegionListener;

import java.util.ArrayList;

/**
 * Region names; a tap hands the region to the listener.
 */
public class Regions_Adapter extends RecyclerView.Adapter<Regions_Adapter.MyViewHolder> {
    ArrayList<Region_Model.Region_class> regions;
    Context mContext;
    RegionListener listener;

    public Regions_Adapter(Context context, ArrayList<Region_Model.Region_class> regions, RegionListener listener) {
        this.mContext = context;
        this.regions = regions;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(regions.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            // getAdapterPosition is read when the tap happens, so the region handed over is the
            // one the row shows at that moment.
            itemView.setOnClickListener(v -> listener.OnRegionChoosed(regions.get(getAdapterPosition())));
        }
    }
}
