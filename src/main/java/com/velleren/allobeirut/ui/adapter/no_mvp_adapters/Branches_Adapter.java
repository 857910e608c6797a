package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Branch_Model;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * Branches with one tick at most: ticking one goes to get_ID, unticking it to remove_ID.
 */
public class Branches_Adapter extends RecyclerView.Adapter<Branches_Adapter.MyViewHolder> {
    ArrayList<Branch_Model.Branch> branches;
    Context mContext;
    GET_DATA listener;
    int selectedPos = -1;

    public Branches_Adapter(Context context, ArrayList<Branch_Model.Branch> branches, GET_DATA listener) {
        this.mContext = context;
        this.branches = branches;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.check.setText(branches.get(position).getName());
        holder.check.setChecked(position == selectedPos);
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;

        public MyViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            check.setOnClickListener(v -> {
                if (check.isChecked()) {
                    selectedPos = getAdapterPosition();
                    listener.get_ID(branches.get(selectedPos));
                } else {
                    selectedPos = -1;
                    listener.remove_ID();
                }
                notifyDataSetChanged();
            });
        }
    }
}
